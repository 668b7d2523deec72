/*
 * Detects gestures on a live highlight widget. A long, fast horizontal fling toward the reading
 * start opens the room owner's profile, and a confirmed single tap ends the highlight.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.bytedance.android.livesdk.widget.LiveHighLightWidget;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class LiveSwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final LiveHighLightWidget highLightWidget;

    public LiveSwipeGestureListener(LiveHighLightWidget liveHighLightWidget) {
        this.highLightWidget = liveHighLightWidget;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        // Without the starting event the distance can't be measured, so the fling isn't consumed.
        if (motionEvent == null) {
            return false;
        }
        float x = motionEvent2.getX() - motionEvent.getX();
        // Needs more than 200 px of travel and more than 100 px/s of horizontal speed, leftward in
        // LTR layouts and rightward in RTL. Example: in LTR, down at x 500, up at x 250, velocity
        // -400 gives dx -250, so the profile opens.
        if (Math.abs(x) > 200.0f && Math.abs(f) > 100.0f && ((DisplayUtils3.isRtl() && x > 0.0f) || (!DisplayUtils3.isRtl() && x < 0.0f))) {
            LiveHighLightWidget liveHighLightWidget = this.highLightWidget;
            DataChannel dataChannel = liveHighLightWidget.dataChannel;
            // The fling counts as consumed only if openOwnerProfile found a room and owner.
            if (LiveProfileNavigator.openOwnerProfile(liveHighLightWidget.room, dataChannel)) {
                return true;
            }
            return false;
        }
        // Flings that fail the distance, speed or direction test fall through to the default
        // handling.
        return super.onFling(motionEvent, motionEvent2, f, f2);
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        // Any confirmed single tap ends the highlight with reason 1 and consumes the event.
        this.highLightWidget.finishHighlight(1);
        return true;
    }
}
