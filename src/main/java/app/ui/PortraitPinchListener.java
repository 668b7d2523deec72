/*
 * Reacts to pinch gestures on the portrait fragment's view. On a scale change it shows the view,
 * fades it to full opacity and reports both pinch events. On reset it fades the view out and runs
 * an end action once the fade completes.
 */
package app.ui;

import app.lambda.FadeOutEndRunnable;

import com.bytedance.android.livesdk.chatroom.ui.PortraitAudienceInteractionFragment;

public final class PortraitPinchListener extends GestureAdapter {
    public final PortraitAudienceInteractionFragment fragment;

    public PortraitPinchListener(PortraitAudienceInteractionFragment fragment) {
        this.fragment = fragment;
    }

    @Override // GestureAdapter
    public void onScaleChanged(float size, ExitReason2 exitReason) {
        // The view is made visible before alpha animates to 1, so the fade-in can be seen.
        LiveUtilsKt.setVisible(fragment.getView());
        if (fragment.getView() != null) {
            fragment.getView().animate().alpha(1f).start();
        }
        // Both events are sent with the portrait flag set to true.
        PinchReporter.reportPinchZoom(fragment.room.getId(), size, true);
        PinchReporter.reportPinchReturn(fragment.room.getId(), true, exitReason);
    }

    @Override // GestureAdapter
    public void onPinchExit(ExitReason2 exitReason) {
    }

    @Override // GestureAdapter
    public void onGestureReset() {
        // Without a view there is nothing to fade.
        if (fragment.getView() == null) return;

        // The end action runs only after alpha reaches 0.
        fragment.getView().animate().alpha(0f).withEndAction(new FadeOutEndRunnable(this, 98)).start();
    }
}
