/*
 * Coroutine body that calls PassportLoginManager.showToastThrottled with the scope it was launched
 * in. create puts its first argument, the receiver, into the scope field of a new instance. invoke
 * runs that instance at once with Unit. invokeSuspend checks the incoming result, then passes the
 * stored scope on as a CoroutineScopeRef and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel$requestPassportLogin$1", f = "MiniOspViewModel.kt", l = {}, m  = "invokeSuspend")
public final class MiniOspPassportLoginJob extends SuspendingLambda implements Function2 {
    // Only create sets this field. invokeSuspend casts it to CoroutineScopeRef, so the receiver
    // given to invoke must be of that type.
    public Object scope;

    public MiniOspPassportLoginJob(CoroutineContinuation<? super MiniOspPassportLoginJob> completion) {
        super(2, (CoroutineContinuation<Object>) completion);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        MiniOspPassportLoginJob miniOspPassportLoginJob = new MiniOspPassportLoginJob((CoroutineContinuation<Object>) continuation);
        miniOspPassportLoginJob.scope=obj;
        return (CoroutineContinuation<Unit>) (Object) miniOspPassportLoginJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object)
                create(obj, (CoroutineContinuation<Object>)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MiniOspViewModel@8f4.requestPassportLogin$1");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        PassportLoginManager.showToastThrottled((CoroutineScopeRef)scope);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MiniOspViewModel@8f4.requestPassportLogin$1");
        return unit;
    }
}
