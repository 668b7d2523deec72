/*
 * Turns horizontal drags on this view into proposed new left and right edges, which go to one
 * listener instead of moving the view here. A press signals the start and records the view-local
 * x, and release or cancel signals the end. Each move more than 10 pixels from the press yields
 * edges kept within the screen width, plus the shift from the current left. A disabled view
 * reports nothing and does not consume touches.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 封面选帧的横向拖拽控件
 */
public final class FrameCoverView extends View {
    /**
     * Set only on a down press, so each move is measured from the press point, not from the
     * previous move.
     */
    public float touchStartX = 0;
    public FrameCoverDragListener dragListener;

    public FrameCoverView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public final FrameCoverDragListener getOnFrameCoverDragListener() {
        return this.dragListener;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (!isEnabled()) {
            return false;
        }

        // Uses getAction rather than getActionMasked. Any action other than down, up, move and
        // cancel is consumed without effect.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                FrameCoverDragListener dragListener = this.dragListener;
                if (dragListener != null) {
                    dragListener.onDragStart();
                }
                this.touchStartX = event.getX();
                event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                FrameCoverDragListener listener = this.dragListener;
                if (listener != null) {
                    listener.onDragEnd();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float currentX = event.getX();
                float dx = currentX - this.touchStartX;
                if (Math.abs(dx) > 10.0f) {
                    int left = getLeft();
                    // Example: left 100, width 200 and dx 30 give a left edge of 130 and a right
                    // edge of 330; on a 300-pixel screen the right edge clamps to 300 and the left
                    // edge to 100.
                    int dragDeltaX = (int) (left + dx);
                    int endX = getMeasuredWidth() + dragDeltaX;
                    if (dragDeltaX < 0) {
                        dragDeltaX = 0;
                        endX = getMeasuredWidth();
                    } else if (endX > ViewUtils.getScreenWidth(getContext())) {
                        endX = ViewUtils.getScreenWidth(getContext());
                        dragDeltaX = endX - getMeasuredWidth();
                    }
                    // Measured after clamping, so in that example deltaX is 0 because the view is
                    // already pinned to the edge.
                    int deltaX = dragDeltaX - getLeft();
                    listener = this.dragListener;
                    if (listener != null) {
                        listener.onDragMove(dragDeltaX, endX, deltaX);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    public final void setOnFrameCoverDragListener(FrameCoverDragListener listener) {
        this.dragListener = listener;
    }
}
