/*
 * Gesture callbacks for the record button that fill MovementScore holders and a flag passed in by
 * the caller. onDown stores the touch point and zeroes the accumulated offsets and the long-press
 * flag. onLongPress sets the flag and calls the delegate's onLongPress. A single tap calls the
 * delegate's onClick, with haptic feedback when it is enabled.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.ss.android.ugc.aweme.im.chatroom.input.components.record.RecordBtnAssem;

/**
 * Gesture listener for the record button: records the touch start and reports
 * taps and long presses.
 */
public final class RecordGestureListener extends GestureListenerBase {
    public final RecordBtnAssem recordBtnAssem;
    public final MovementScore accumulatedY;
    public final MovementScore accumulatedX;
    public final MovementScore startX;
    public final MovementScore startY;
    /**
     * Read by RecordButtonTouchListener on release; it stays false for a gesture with no long
     * press.
     */
    public boolean longPressed;
    public final View targetView;

    public RecordGestureListener(MovementScore startX, MovementScore startY, MovementScore accumulatedY,
                                  MovementScore accumulatedX, View view, RecordBtnAssem recordBtnAssem) {
        super();
        this.startX = startX;
        this.startY = startY;
        this.accumulatedY = accumulatedY;
        this.accumulatedX = accumulatedX;
        targetView = view;
        this.recordBtnAssem = recordBtnAssem;
    }

    @Override
    public final boolean onDown(MotionEvent event) {
        startX.element = event.getX();
        startY.element = event.getY();

        // Zeroing here makes each gesture's offsets start from its own touch point.
        accumulatedY.element = 0.0f;
        accumulatedX.element = 0.0f;
        longPressed = false;
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent event) {
        // The flag is set before the delegate runs, so it is already true by the time the release
        // is handled.
        longPressed = true;
        ((RecordButtonCallbacks) recordBtnAssem.resolveDelegate(recordBtnAssem)).onLongPress.invoke(targetView);
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        if (HapticFeedbackHelper.isEnabled()) {
            targetView.performHapticFeedback(3);
        }
        ((RecordButtonCallbacks) recordBtnAssem.resolveDelegate(recordBtnAssem)).onClick.invoke(targetView);
        return true;
    }
}
