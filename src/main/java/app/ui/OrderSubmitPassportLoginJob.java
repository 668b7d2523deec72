/*
 * Coroutine body that calls PassportLoginManager.showToastThrottled with its receiver scope.
 * invoke goes through create, which copies the receiver object into the scope field of a new
 * instance tied to the given continuation. invoke then calls invokeSuspend with Unit.
 * invokeSuspend runs ResultUtils.throwOnFailure on its argument before the toast call and returns
 * Unit without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel$requestPassportLogin$1", f = "OrderSubmitAssemViewModel.kt", l = {}, m  = "invokeSuspend")

public final class OrderSubmitPassportLoginJob extends SuspendingLambda implements Function2 {
    // This field is null on an instance built by the constructor alone. invokeSuspend relies on
    // the value that create stores here.
    public Object scope;

    public OrderSubmitPassportLoginJob(CoroutineContinuation<? super OrderSubmitPassportLoginJob> completion) {
        super(2, (CoroutineContinuation<Object>) completion);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        OrderSubmitPassportLoginJob orderSubmitPassportLoginJob = new OrderSubmitPassportLoginJob((CoroutineContinuation<Object>) continuation);
        orderSubmitPassportLoginJob.scope = obj;
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) orderSubmitPassportLoginJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object)
                create(obj, (CoroutineContinuation<Object>)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("OrderSubmitAssemViewModel@f79d.requestPassportLogin$1");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        PassportLoginManager.showToastThrottled((CoroutineScopeRef)scope);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("OrderSubmitAssemViewModel@f79d.requestPassportLogin$1");
        return unit;
    }
}
