/*
 * Lets the user drag a session popup sideways, then either throws it off screen or snaps it back
 * on release. Every touch event first goes to a GestureDetector, where PopupTapListener handles
 * taps. The switch then records the start on down, moves the layout while dragging, and picks a
 * fly-off or snap-back animation on up or cancel. Origin, drag position and drag state all live in
 * fields of the shared SessionPopup.
 */
package app.ui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public final class PopupDragListener implements View.OnTouchListener {

    public final SessionPopup popup;
    public final LinearLayout layout;
    public final GestureDetector gestureDetector;

    public PopupDragListener(SessionPopup popup, LinearLayout layout) {
        this.popup = popup;
        this.layout = layout;

        Context ctx = popup.anchor.getContext();
        GestureDetector.OnGestureListener listener = new PopupTapListener(popup, layout);
        this.gestureDetector = new GestureDetector(ctx, listener);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // A null event is consumed without any other effect.
        if (event == null) return true;

        gestureDetector.onTouchEvent(event);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // The screen location is captured whenever either offset is still zero, so later
                // gestures reuse the first recorded origin.
                if (popup.offsetY == 0.0f || popup.offsetX == 0.0f) {
                    int[] loc = new int[2];
                    layout.getLocationOnScreen(loc);
                    popup.offsetX = (float) loc[0];
                    popup.offsetY = (float) loc[1];
                }
                // Only the raw x of the touch is kept as the drag start.
                popup.tempX = event.getRawX();
                return true;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                if (popup.state == SessionPopupState.DRAGGING) {
                    popup.state = SessionPopupState.RELEASED;
                    // tempY holds the x the layout was last moved to, so dx is the distance
                    // dragged from the origin.
                    float dx = popup.offsetX - popup.tempY;
                    float abs = Math.abs(dx);
                    float threshold = DimensionUtils2.toPx(DpConverter2.dp(4));
                    if (abs >= threshold) {
                        // Fly off screen
                        float targetX = popup.isRtl ? -(float) popup.screenWidth : (float) popup.screenWidth;
                        AnimationListener10 listener = new AnimationListener10(popup, 1);
                        MotionController anim = popup.animateTo(layout.getTranslationX(), targetX, listener);
                        // animateTo may return null, in which case no animation is started.
                        if (anim != null) {
                            anim.startMotion(true);
                        }
                    } else {
                        // Snap back
                        float snapX;
                        if (popup.isRtl) {
                            // Example: with offsetX 900, 88dp converting to 264px and screenWidth
                            // 1080, the RTL snap target is 900 + 264 - 1080 = 84.
                            float w = popup.offsetX + DimensionUtils2.toPx(DpConverter2.dp(88));
                            snapX = w - (float) popup.screenWidth;
                        } else {
                            snapX = popup.offsetX;
                        }
                        AnimationListener10 listener = new AnimationListener10(popup, 0);
                        MotionController anim = popup.animateTo(layout.getTranslationX(), snapX, listener);
                        if (anim != null) {
                            anim.startMotion(true);
                        }
                    }
                }
                return true;
            }

            case MotionEvent.ACTION_MOVE: {
                float dx = event.getRawX() - popup.tempX;
                float absDx = Math.abs(dx);
                float threshold = DimensionUtils2.toPx(DpConverter2.dp(4));
                // Crossing 4dp switches to dragging, and nothing here sets it back, so every later
                // move follows the finger.
                if (absDx > threshold) {
                    popup.state = SessionPopupState.DRAGGING;
                }

                if (popup.state == SessionPopupState.DRAGGING) {
                    // The clamp lets the layout move only away from its origin: right in LTR, left
                    // in RTL. Example in LTR with offsetX 40: dx -30 keeps 40, while dx 60 gives
                    // 100.
                    if (popup.isRtl) {
                        popup.tempY = Math.min(popup.offsetX, popup.offsetX + dx);
                    } else {
                        popup.tempY = Math.max(popup.offsetX, popup.offsetX + dx);
                    }
                    ViewAttachTracker.ensureAttached(layout);
                    layout.setX(popup.tempY);
                    ViewAttachTracker.ensureAttached(layout);
                    // y stays at the recorded origin, so the drag is horizontal only.
                    layout.setY(popup.offsetY);
                }
                return true;
            }
        }

        // Other actions, such as additional pointers, are reported as unhandled.
        return false;
    }
}
