/*
 * A two-argument suspend lambda that invokes a stored no-argument callback once per start and
 * returns Unit. invoke calls create, which makes a new instance sharing the callback and ignores
 * the first argument, then runs its invokeSuspend with Unit. invokeSuspend rethrows a failure
 * passed in as its result and otherwise runs the callback inside a trace section.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sio.ContinuationTask;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.osp.repository.OrderSubmitRepository$logOrderSummaryResult$1", f = "OrderSubmitRepository.kt", l = {}, m = "invokeSuspend")
public final class OrderSummaryLogRunner extends SuspendLambda implements Function2 {
    public final Function0<Unit> callback;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("OrderSubmitRepository@9af5.logOrderSummaryResult$1");
        CoroutineSingletons.getSuspendedMarker();
        // A failed input stops the body here, so the callback does not run.
        ResultUtils.throwOnFailure(obj);
        this.callback.invoke();
        Unit unit = Unit.INSTANCE;
        TraceSection.end("OrderSubmitRepository@9af5.logOrderSummaryResult$1");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only the continuation from the second argument affects the new instance.
        return ((ContinuationTask) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public OrderSummaryLogRunner(Function0<Unit> function0, Continuation<? super OrderSummaryLogRunner> continuation) {
        super(2, (Continuation) continuation);
        this.callback = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The same callback instance is handed to every copy.
        return (Continuation<Unit>) (Continuation) new OrderSummaryLogRunner(this.callback, (Continuation) continuation);
    }
}
