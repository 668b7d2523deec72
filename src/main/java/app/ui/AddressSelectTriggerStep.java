/*
 * Runs inside the child coroutine launched by AddressSelectTriggerAction and forwards a single
 * request to the strategy: requestPopUp with the view model and the trigger's request scene.
 * invoke builds a fresh copy through create and runs it at once. Nothing suspends, so the call
 * returns Unit after the request returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.manager.trigger.Trigger$AddressSelectTrigger$trigger$2$1$1$1",
        f = "Trigger.kt", l = {}, m = "invokeSuspend")
public final class AddressSelectTriggerStep extends SuspendLambdaBase implements Function2 {
    public final PopUpStrategy host;
    public final PdpViewModel viewModel;
    public final AddressSelectTrigger trigger;

    public AddressSelectTriggerStep(PopUpStrategy popUpStrategy, PdpViewModel pdpViewModel, AddressSelectTrigger addressSelectTrigger,
                             CoroutineContinuation<? super AddressSelectTriggerStep> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.host = popUpStrategy;
        this.viewModel = pdpViewModel;
        this.trigger = addressSelectTrigger;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("Trigger$AddressSelectTrigger@927f.trigger$2$1$1$1");
        CoroutineMarkers.getCoroutineSuspended();
        ResultUtils.checkResult(obj);
        // The two nulls fill requestPopUp's String and JSONObject parameters, so this request
        // carries no event payload, unlike the one made by PromotionVoucherCallback.
        host.requestPopUp(viewModel, trigger.requestScene, null, null);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("Trigger$AddressSelectTrigger@927f.trigger$2$1$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AddressSelectTriggerStep) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // The first argument is dropped; this step needs no scope since it launches nothing
        // further.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new AddressSelectTriggerStep(host, viewModel, trigger, (CoroutineContinuation) continuation);
    }
}
