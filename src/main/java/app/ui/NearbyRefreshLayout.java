/*
 * A SwipeRefreshLayout2 in refresh mode that measures swipes as touches pass through it. It
 * records the DOWN point and tracks the latest MOVE point. On UP or CANCEL it reports the vertical
 * distance in dp on a background executor, but only if the swipe was more vertical than
 * horizontal. Every event still goes to the superclass.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public final class NearbyRefreshLayout extends SwipeRefreshLayout2 {
    public float downX;
    public float downY;
    public float moveX;
    public float moveY;

    public NearbyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setScrollMode(ScrollMode3.REFRESH);
        setNestedHeader(new NestedHeaderView(context));
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Masked actions 0, 1, 2 and 3 are ACTION_DOWN, ACTION_UP, ACTION_MOVE and ACTION_CANCEL.
        int actionMasked = ev.getActionMasked();
        if (actionMasked != 0) {
            if (actionMasked != 1) {
                if (actionMasked != 2) {
                    if (actionMasked == 3) {
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("NearbyRefreshLayout: ACTION_CANCEL action=").append(ev.getAction()).append(", lastY:").append(this.downY).append(", y:").append(ev.getY()));
                        // Report only mostly vertical swipes.
                        if (((int) Math.abs(this.moveY - this.downY)) > ((int) Math.abs(this.moveX - this.downX))) {
                            // CANCEL uses the last MOVE point; if no MOVE arrived since DOWN,
                            // moveX and moveY are still 0, so the deltas are measured from 0.
                            int distance = DimensionUtils2.pxToDp(this.moveY - this.downY);
                            ExecutorProvider.background().execute(new SwipeDistanceReportTask(distance));
                        }
                    }
                } else {
                    this.moveX = ev.getX();
                    this.moveY = ev.getY();
                }
            } else {
                float x = ev.getX();
                float y = ev.getY();
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("NearbyRefreshLayout: ACTION_UP action=").append(ev.getAction()).append(", lastY:").append(this.downY).append(", y:").append(ev.getY()));
                // Both distances are truncated to int before they are compared, so dy 10.9 against
                // dx 10.2 is a tie and nothing is reported; a DOWN at (100, 300) and an UP at
                // (110, 500) report pxToDp(200), which is positive for a downward swipe.
                if (((int) Math.abs(y - this.downY)) > ((int) Math.abs(x - this.downX))) {
                    int distance = DimensionUtils2.pxToDp(y - this.downY);
                    ExecutorProvider.background().execute(new SwipeDistanceReportTask(distance));
                }
            }
        } else {
            this.downX = ev.getX();
            this.downY = ev.getY();
            this.moveX = 0.0f;
            this.moveY = 0.0f;
        }
        return super.dispatchTouchEvent(ev);
    }
}
