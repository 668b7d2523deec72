/*
 * Coroutine body that handles one half-flow create-order result by pushing two states into an
 * OrderSubmitAssemViewModel, in a fixed order. The first is a CreateOrderState wrapping the
 * captured data, and the second is a constant state chosen by ExperimentGate12. create re-wraps
 * the same view model and data for a new completion, and invoke runs that new instance straight
 * away with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CreateOrderData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

// Process a half-flow create-order result (state) — runs in coroutine context.
@DebugMetadata(
    c = "com.ss.android.ugc.aweme.ecommerce.base.osp.utils.OspCreateOrderManager$handleCreateOrderResultForHalf$10$1$1",
    f = "OspCreateOrderManager.kt",
    l = {},
    m = "invokeSuspend"
)
public final class CreateOrderHalfStateTask extends SuspendLambda implements Function2 {

    public final OrderSubmitAssemViewModel viewModel;
    // Order data carried into the first state; it is stored and passed on as given, with no null
    // check in this class.
    public final CreateOrderData data;

    public CreateOrderHalfStateTask(OrderSubmitAssemViewModel viewModel, CreateOrderData data, Continuation<? super CreateOrderHalfStateTask> completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.data = data;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CreateOrderHalfStateTask(viewModel, data, (Continuation<? super CreateOrderHalfStateTask>) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BaseContinuation) (Object) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("OspCreateOrderManager@b17e.handleCreateOrderResultForHalf$10$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);

        // The data-bearing state is set before the gate-chosen one, so the constant state is
        // always the last one set. For example, with the gate on, the sequence is
        // CreateOrderState(data, 166) and then constant 156; with it off, constant 157 takes the
        // place of 156.
        viewModel.setState(new CreateOrderState(this.data, 166));
        if (ExperimentGate12.isEnabled()) {
            viewModel.setState(ConstantHolder.getStateConstant(156));
        } else {
            viewModel.setState(ConstantHolder.getStateConstant(157));
        }

        Unit unit = Unit.INSTANCE;
        TraceSection.end("OspCreateOrderManager@b17e.handleCreateOrderResultForHalf$10$1$1");
        return unit;
    }
}
