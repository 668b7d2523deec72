/*
 * Runs as a suspend lambda that picks the paywall overlay status for the view model's current
 * aweme. It reads the hot-swap controller held by uiStateHolder: a playable aweme sets the status
 * to PaywallCacheManager.TYPE, and otherwise a swappable one sets PaywallController.TYPE. If
 * neither applies, or no controller is held, the status is left as it was. invoke builds a fresh
 * copy through create and runs the body at once.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendBody;

/**
 * Lambda for handling paywall overlay state management.
 */
@CoroutineDebugInfo(
        c = "com.ss.android.ugc.aweme.subscription.subonlyvideos.views.SubOnlyPaywallOverlayViewHolder$getView$1$1$2$1",
        f = "SubOnlyPaywallOverlayViewHolder.kt",
        l = {},
        m = "invokeSuspend"
)
public final class PaywallOverlayStateLambda extends SuspendFunctionBase implements Function2 {
    public final PaidPreviewViewModel viewHolder;

    public PaywallOverlayStateLambda(PaidPreviewViewModel paidPreviewViewModel, ContinuationHandle<? super PaywallOverlayStateLambda> continuation) {
        super(2, (ContinuationHandle) continuation);
        this.viewHolder = paidPreviewViewModel;
    }

    @Override
    public final ContinuationHandle<Unit> create(Object obj, ContinuationHandle<?> continuation) {
        return (ContinuationHandle<Unit>) (ContinuationHandle)
                new PaywallOverlayStateLambda(this.viewHolder, (ContinuationHandle) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBody) (Object) create(obj, (ContinuationHandle) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SubOnlyPaywallOverlayViewHolder@208b.getView$1$1$2$1");

        SuspendMarker.getCoroutineSuspended();

        ResultUtils.throwOnFailure(obj);

        HotSwapController hotSwapController =
                (HotSwapController) this.viewHolder.uiStateHolder.getValue();

        // Playability is checked first, so an aweme that is both playable and swappable gets
        // PaywallCacheManager.TYPE.
        if (hotSwapController != null &&
                hotSwapController.isPlayable(this.viewHolder.getCurrentAweme())) {

            ((MutableStateHolder) this.viewHolder.uiStatusState).setValue(PaywallCacheManager.TYPE);

        } else {

            // The holder is read again rather than reusing the first value, so the controller
            // consulted here is whatever the holder holds at this moment.
            HotSwapController hotSwapController2 =
                    (HotSwapController) this.viewHolder.uiStateHolder.getValue();

            if (hotSwapController2 != null &&
                    hotSwapController2.canSwap(this.viewHolder.getCurrentAweme())) {

                ((MutableStateHolder) this.viewHolder.uiStatusState).setValue(PaywallController.TYPE);
            }
        }

        Unit unit = Unit.INSTANCE;

        TraceLogger.end("SubOnlyPaywallOverlayViewHolder@208b.getView$1$1$2$1");
        return unit;
    }
}
