/*
 * Coroutine body that handles one mini-flow create-order result by setting two states on a
 * MiniOspViewModel in sequence. The first is a CreateOrderState that wraps the captured data, and
 * the second is a constant state selected by ExperimentGate12. create copies the view model and
 * data into a new instance for the given completion, and invoke runs that instance at once with
 * Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CreateOrderData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

// Process a mini-flow create-order result (state) — runs in coroutine context.
@DebugMetadata(
    c = "com.ss.android.ugc.aweme.ecommerce.base.osp.utils.OspCreateOrderManager$handleCreateOrderResultForMini$8$1$1",
    f = "OspCreateOrderManager.kt",
    l = {},
    m = "invokeSuspend"
)
public final class CreateOrderMiniStateTask extends SuspendLambda implements Function2 {

    public final MiniOspViewModel viewModel;
    // Create-order data placed into the first state unchanged; this class does not check it for
    // null.
    public final CreateOrderData data;

    public CreateOrderMiniStateTask(MiniOspViewModel viewModel, CreateOrderData data, Continuation<? super CreateOrderMiniStateTask> completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.data = data;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CreateOrderMiniStateTask(viewModel, data, (Continuation<? super CreateOrderMiniStateTask>) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BaseContinuation) (Object) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("OspCreateOrderManager@b17e.handleCreateOrderResultForMini$8$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);

        // The wrapped data state is applied first and the gate-selected constant second, so the
        // constant always ends up as the latest state. For example, with the gate enabled, the
        // sequence is CreateOrderState(data, 167) and then constant 160; with it disabled, the
        // second state is constant 161.
        viewModel.setState(new CreateOrderState(this.data, 167));
        if (ExperimentGate12.isEnabled()) {
            viewModel.setState(ConstantHolder.getStateConstant(160));
        } else {
            viewModel.setState(ConstantHolder.getStateConstant(161));
        }

        Unit unit = Unit.INSTANCE;
        TraceSection.end("OspCreateOrderManager@b17e.handleCreateOrderResultForMini$8$1$1");
        return unit;
    }
}
