/*
 * Coroutine body that, when run, sets one fixed constant state on an OrderSubmitAssemViewModel and
 * completes with Unit. create copies the captured view model into a new instance bound to the
 * given completion. invoke builds that instance and runs its invokeSuspend at once with Unit, so
 * each call works on its own instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

// Pushes a fixed follow-up state into the view model while handling a half-flow create-order result.
@DebugMetadata(
    c = "com.ss.android.ugc.aweme.ecommerce.base.osp.utils.OspCreateOrderManager$handleCreateOrderResultForHalf$10$1$2",
    f = "OspCreateOrderManager.kt",
    l = {},
    m = "invokeSuspend"
)
public final class CreateOrderHalfStateLoadingTask extends SuspendLambda implements Function2 {

    public final OrderSubmitAssemViewModel viewModel;

    // The arity 2 passed to super matches the two arguments invoke accepts: scope and
    // continuation.
    public CreateOrderHalfStateLoadingTask(OrderSubmitAssemViewModel viewModel, Continuation<? super CreateOrderHalfStateLoadingTask> completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CreateOrderHalfStateLoadingTask(viewModel, (Continuation<? super CreateOrderHalfStateLoadingTask>) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BaseContinuation) (Object) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("OspCreateOrderManager@b17e.handleCreateOrderResultForHalf$10$1$2");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed incoming result is rethrown here, before the state is set, so the view model is
        // not touched when the caller's result carries a failure.
        ResultUtils.throwOnFailure(result);

        viewModel.setState(ConstantHolder.getStateConstant(158));

        Unit unit = Unit.INSTANCE;
        TraceSection.end("OspCreateOrderManager@b17e.handleCreateOrderResultForHalf$10$1$2");
        return unit;
    }
}
