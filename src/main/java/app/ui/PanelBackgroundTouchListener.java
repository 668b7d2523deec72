/*
 * Touch listener on the toolbar panel background. It logs each touch and hides the panel when the
 * touch lands outside the fragment's touchBounds rectangle.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class PanelBackgroundTouchListener implements View.OnTouchListener {
    public final CameraLayoutFragment fragment;

    public PanelBackgroundTouchListener(CameraLayoutFragment cameraLayoutFragment) {
        this.fragment = cameraLayoutFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ToolbarLog.log("CameraLayoutToolbarScene", "on toolbar panel background clicked");
        // Raw screen coordinates are truncated to int before the check, so touchBounds is compared
        // in screen space. This runs for every motion event, not only taps.
        if (!this.fragment.touchBounds.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY())) {
            ((CameraLayoutToolbarActions) this.fragment.getActions()).hidePanelAction.invoke();
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
