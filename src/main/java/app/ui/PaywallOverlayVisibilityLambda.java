/*
 * Runs as a suspend lambda that sets the overlay's visibility from the Boolean held in the view
 * model's composeView state. The overlay shows when that value is false and hides when it is true
 * or null. invoke builds a fresh copy through create and runs the body at once.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendBody;

/**
 * Lambda for handling paywall overlay state management.
 */
@CoroutineDebugInfo(
        c = "com.ss.android.ugc.aweme.subscription.subonlyvideos.views.SubOnlyPaywallOverlayViewHolder$getView$1$1$1$1",
        f = "SubOnlyPaywallOverlayViewHolder.kt",
        l = {},
        m = "invokeSuspend"
)
public final class PaywallOverlayVisibilityLambda extends SuspendFunctionBase implements Function2 {
    public final PaidPreviewViewModel viewHolder;

    public PaywallOverlayVisibilityLambda(PaidPreviewViewModel paidPreviewViewModel, ContinuationHandle<? super PaywallOverlayVisibilityLambda> continuation) {
        super(2, (ContinuationHandle) continuation);
        this.viewHolder = paidPreviewViewModel;
    }

    @Override
    public final ContinuationHandle<Unit> create(Object obj, ContinuationHandle<?> continuation) {
        return (ContinuationHandle<Unit>) (ContinuationHandle)
                new PaywallOverlayVisibilityLambda(this.viewHolder, (ContinuationHandle) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBody) (Object) create(obj, (ContinuationHandle) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SubOnlyPaywallOverlayViewHolder@208b.getView$1$1$1$1");

        SuspendMarker.getCoroutineSuspended();

        ResultUtils.throwOnFailure(obj);

        Boolean bool = (Boolean) this.viewHolder.composeView.getValue();

        // A null value hides the overlay, the same as true; only an explicit false shows it.
        if (bool != null) {

            boolean visible = bool;
            // Inverted: a value of true gives setVisible(false), and false gives setVisible(true).
            this.viewHolder.overlayVisibility.setVisible(!visible);

        } else {

            this.viewHolder.overlayVisibility.setVisible(false);
        }

        Unit unit = Unit.INSTANCE;

        TraceLogger.end("SubOnlyPaywallOverlayViewHolder@208b.getView$1$1$1$1");
        return unit;
    }
}
