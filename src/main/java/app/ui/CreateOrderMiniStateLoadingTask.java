/*
 * Coroutine body for the mini flow that, when run, sets one fixed constant state on a
 * MiniOspViewModel and completes with Unit. create copies the captured view model into a new
 * instance bound to the given completion, and invoke creates that instance and runs invokeSuspend
 * on it immediately with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

// Pushes a fixed follow-up state into the view model while handling a mini-flow create-order result.
@DebugMetadata(
    c = "com.ss.android.ugc.aweme.ecommerce.base.osp.utils.OspCreateOrderManager$handleCreateOrderResultForMini$8$1$2",
    f = "OspCreateOrderManager.kt",
    l = {},
    m = "invokeSuspend"
)
public final class CreateOrderMiniStateLoadingTask extends SuspendLambda implements Function2 {

    public final MiniOspViewModel viewModel;

    // super receives arity 2, which matches the scope and continuation arguments that invoke
    // takes.
    public CreateOrderMiniStateLoadingTask(MiniOspViewModel viewModel, Continuation<? super CreateOrderMiniStateLoadingTask> completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CreateOrderMiniStateLoadingTask(viewModel, (Continuation<? super CreateOrderMiniStateLoadingTask>) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BaseContinuation) (Object) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("OspCreateOrderManager@b17e.handleCreateOrderResultForMini$8$1$2");
        CoroutineSingletons.getCoroutineSuspended();
        // Any failure held in the incoming result is rethrown here, so the state change below only
        // happens on a successful result.
        ResultUtils.throwOnFailure(result);

        viewModel.setState(ConstantHolder.getStateConstant(162));

        Unit unit = Unit.INSTANCE;
        TraceSection.end("OspCreateOrderManager@b17e.handleCreateOrderResultForMini$8$1$2");
        return unit;
    }
}
