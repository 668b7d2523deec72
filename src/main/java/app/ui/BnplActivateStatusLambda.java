/*
 * A suspend block that applies one state change to the captured order-submit view model by passing
 * the reducer from StateReducers.get(227) to setState. create copies the view model into a new
 * instance tied to the given continuation, and invoke calls create and then invokeSuspend with
 * Unit.LIZ. With no suspension point, the whole body runs synchronously between TraceLogger begin
 * and end and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel$setBnplActivateStatus$1", f = "OrderSubmitAssemViewModel.kt", l = {}, m = "invokeSuspend")
public final class BnplActivateStatusLambda extends SuspendLambda implements Function2 {
    public final OrderSubmitAssemViewModel $this_setBnplActivateStatus;

    public BnplActivateStatusLambda(OrderSubmitAssemViewModel orderSubmitAssemViewModel, Continuation<? super BnplActivateStatusLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$this_setBnplActivateStatus = orderSubmitAssemViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new BnplActivateStatusLambda(this.$this_setBnplActivateStatus, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BnplActivateStatusLambda) create(obj, (Continuation) ((Continuation) obj2))).invokeSuspend(Unit.LIZ);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("OrderSubmitAssemViewModel@f79d.setBnplActivateStatus$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows a failure passed in as the resume value, so setState is skipped on error.
        ResultUtils.throwOnFailure(obj);
        // The reducer is fetched from StateReducers by index and is not built here.
        this.$this_setBnplActivateStatus.setState(StateReducers.get(227));
        Unit unit = Unit.LIZ;
        TraceLogger.end("OrderSubmitAssemViewModel@f79d.setBnplActivateStatus$1");
        return unit;
    }
}
