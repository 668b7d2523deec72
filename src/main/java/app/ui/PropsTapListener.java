/*
 * Gesture listener that forwards confirmed single taps to the component's toolbar view via
 * onScreenTapped. It always returns false, leaving the tap unconsumed.
 */
package app.ui;

import android.view.MotionEvent;

public final class PropsTapListener extends TouchEventAdapter {
    public final RecordToolbarComponent component;

    public PropsTapListener(RecordToolbarComponent recordToolbarComponent) {
        this.component = recordToolbarComponent;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        // Action 0 is MotionEvent.ACTION_DOWN; a null event is skipped without forwarding.
        if (motionEvent != null && motionEvent.getAction() == 0) {
            this.component.getToolbarView().onScreenTapped();
        }
        return false;
    }
}
