/*
 * Runs a one-shot coroutine body that sends the add-to-cart trigger's scene as an event through
 * the trigger context for the given view model. AddCartTriggerJob launches it as a child in its
 * own scope. invoke builds a fresh copy with create and runs invokeSuspend once. That body never
 * suspends and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.manager.trigger.SeaTrigger$AddCartTrigger$trigger$2$1$1$1", f = "SeaTrigger.kt", l = {}, m = "invokeSuspend")
public final class AddCartTriggerInnerJob extends SuspendLambda implements Function2 {
    // Context whose sendEvent delivers the event; it is the same reference the launching job
    // holds.
    public final TriggerContext host;
    public final SeaPdpViewModel viewModel;
    public final AddCartTrigger2 trigger;

    public AddCartTriggerInnerJob(TriggerContext triggerContext, SeaPdpViewModel model, AddCartTrigger2 trigger, Continuation<? super AddCartTriggerInnerJob> completion) {
        super(2, (Continuation) completion);
        this.host = triggerContext;
        this.viewModel = model;
        this.trigger = trigger;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Each run gets a new instance carrying the same three references; the scope argument is
        // ignored because the body never uses it.
        return (Continuation<Unit>) (Continuation) new AddCartTriggerInnerJob(this.host, this.viewModel, this.trigger, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = "SeaTrigger$AddCartTrigger@7f00.trigger$2$1$1$1";
        // The same string is passed to begin and end so the trace section pairs up.
        TraceLogger.begin(str);
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows if the coroutine was resumed with a failure, so a failed start never reaches
        // sendEvent.
        ResultUtils.throwOnFailure(obj);
        // The scene is the trigger's fixed field, so every run of this job sends the same scene
        // with no payload.
        this.host.sendEvent(this.viewModel, this.trigger.scene, null, null);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end(str);
        return unit;
    }
}
