/*
 * The body of the child coroutine launched by AddCartTriggerAction: it asks the pop-up strategy to
 * request a pop-up for the view model, using the trigger's request scene. invoke goes through
 * create to get a fresh instance and runs it at once; the call returns Unit after requestPopUp
 * returns, without suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.manager.trigger.Trigger$AddCartTrigger$trigger$2$1$1$1", f = "Trigger.kt", l = {}, m = "invokeSuspend")
public final class AddCartTriggerStep extends SuspendLambdaBase implements Function2 {
    public final PopUpStrategy host;
    public final PdpViewModel viewModel;
    public final AddCartTrigger trigger;

    public AddCartTriggerStep(PopUpStrategy popUpStrategy, PdpViewModel pdpViewModel, AddCartTrigger addCartTrigger,
                       CoroutineContinuation<? super AddCartTriggerStep> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.host = popUpStrategy;
        this.viewModel = pdpViewModel;
        this.trigger = addCartTrigger;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("Trigger$AddCartTrigger@512.trigger$2$1$1$1");
        CoroutineMarkers.getCoroutineSuspended();
        ResultUtils.checkResult(obj);
        // Only requestScene is read from trigger; the last two arguments, a String and a
        // JSONObject in PopUpStrategy, are passed as null, so no event payload goes with this
        // request.
        host.requestPopUp(viewModel, trigger.requestScene, null, null);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("Trigger$AddCartTrigger@512.trigger$2$1$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AddCartTriggerStep) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // The first argument is ignored, so unlike AddCartTriggerAction this lambda keeps no
        // scope; it needs none because it launches nothing.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new AddCartTriggerStep(host, viewModel, trigger, (CoroutineContinuation) continuation);
    }
}
