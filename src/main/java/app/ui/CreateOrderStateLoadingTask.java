/*
 * Coroutine body that, when run, sets one fixed constant state on an OrderSubmitAssemViewModel
 * while a create-order result is handled, then completes with Unit. create binds the same view
 * model to a new completion, and invoke runs the freshly created instance directly with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

// Pushes a fixed follow-up state into the view model while handling a create-order result.
@DebugMetadata(
    c = "com.ss.android.ugc.aweme.ecommerce.base.osp.utils.OspCreateOrderManager$handleCreateOrderResult$9$1$2",
    f = "OspCreateOrderManager.kt",
    l = {},
    m = "invokeSuspend"
)
public final class CreateOrderStateLoadingTask extends SuspendLambda implements Function2 {

    public final OrderSubmitAssemViewModel viewModel;

    // The arity 2 given to super corresponds to the scope and continuation that invoke receives.
    public CreateOrderStateLoadingTask(OrderSubmitAssemViewModel viewModel, Continuation<? super CreateOrderStateLoadingTask> completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CreateOrderStateLoadingTask(viewModel, (Continuation<? super CreateOrderStateLoadingTask>) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BaseContinuation) (Object) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("OspCreateOrderManager@b17e.handleCreateOrderResult$9$1$2");
        CoroutineSingletons.getCoroutineSuspended();
        // A failure carried by the incoming result is rethrown before the state is set, so a
        // failed result leaves the view model unchanged.
        ResultUtils.throwOnFailure(result);

        viewModel.setState(ConstantHolder.getStateConstant(155));

        Unit unit = Unit.INSTANCE;
        TraceSection.end("OspCreateOrderManager@b17e.handleCreateOrderResult$9$1$2");
        return unit;
    }
}
