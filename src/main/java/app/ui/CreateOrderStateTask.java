/*
 * Coroutine body that handles one create-order result by setting two states on an
 * OrderSubmitAssemViewModel. The first is a CreateOrderState built from the captured data, and the
 * second is a constant state that depends on ExperimentGate12. create re-binds the same view model
 * and data to a new completion, and invoke executes that new instance immediately with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CreateOrderData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

// Process a create-order result (state) — runs in coroutine context.
@DebugMetadata(
    c = "com.ss.android.ugc.aweme.ecommerce.base.osp.utils.OspCreateOrderManager$handleCreateOrderResult$9$1$1",
    f = "OspCreateOrderManager.kt",
    l = {},
    m = "invokeSuspend"
)
public final class CreateOrderStateTask extends SuspendLambda implements Function2 {

    public final OrderSubmitAssemViewModel viewModel;
    // Create-order data that is wrapped into the first state unchanged; this class does not check
    // it for null.
    public final CreateOrderData data;

    public CreateOrderStateTask(OrderSubmitAssemViewModel viewModel, CreateOrderData data, Continuation<? super CreateOrderStateTask> completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.data = data;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CreateOrderStateTask(viewModel, data, (Continuation<? super CreateOrderStateTask>) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BaseContinuation) (Object) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("OspCreateOrderManager@b17e.handleCreateOrderResult$9$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);

        // The order matters: the data state is set first and the gate-chosen constant second, so
        // the constant is always the last state. For example, with the gate on, the sequence is
        // CreateOrderState(data, 161) and then constant 153; with it off, the second state is
        // constant 154.
        viewModel.setState(new CreateOrderState(this.data, 161));
        if (ExperimentGate12.isEnabled()) {
            viewModel.setState(ConstantHolder.getStateConstant(153));
        } else {
            viewModel.setState(ConstantHolder.getStateConstant(154));
        }

        Unit unit = Unit.INSTANCE;
        TraceSection.end("OspCreateOrderManager@b17e.handleCreateOrderResult$9$1$1");
        return unit;
    }
}
