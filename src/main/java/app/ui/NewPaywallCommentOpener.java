/*
 * Coroutine body run from the new paywall cell overlay component's view creation: it registers a
 * NewPaywallPanelCallback for the comment panel on the AdEventTracker tied to the component's
 * context. create builds a fresh instance bound to the same component, invoke runs that instance
 * at once with Unit, and the body finishes without suspending and returns Unit.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.videohotswap.overlay.PaywallComponentTrigger;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.videohotswap.overlay.PaywallComponentTrigger$NewPaywallCellOverlayComponent$onViewCreated$18", f = "PaywallComponentTrigger.kt", l = {}, m = "invokeSuspend")
public final class NewPaywallCommentOpener extends SuspendLambda implements Function2 {
    public final PaywallComponentTrigger.NewPaywallCellOverlayComponent component;

    @Override
    public final Object invokeSuspend(Object result) {
        Context it;
        TraceLogger.begin("PaywallComponentTrigger$NewPaywallCellOverlayComponent@8f8d.onViewCreated$18");
        // There are no suspension points; throwOnFailure rethrows a failed resumption result
        // before any registration happens.
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);
        Context context = this.component.getContext();
        // With no context, nothing is registered, so the comment panel never toggles this overlay,
        // yet the coroutine still completes with Unit.
        if(context != null) {
            it = context;
            AdEventTracker.of(it, null).observePanel("comment_panel", new NewPaywallPanelCallback(this.component));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PaywallComponentTrigger$NewPaywallCellOverlayComponent@8f8d.onViewCreated$18");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each invoke creates a new instance through create and runs its body immediately with
        // Unit as the resumption result; the value argument is not read by the body.
        return ((CoroutineScope) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public NewPaywallCommentOpener(PaywallComponentTrigger.NewPaywallCellOverlayComponent component, Continuation<? super NewPaywallCommentOpener> completion) {
        this.component = component;
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Only the component reference is carried over; the new instance gets the supplied
        // completion.
        return (Continuation<Unit>) (Continuation) new NewPaywallCommentOpener(this.component, (Continuation) completion);
    }
}
