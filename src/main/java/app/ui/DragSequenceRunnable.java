/*
 * Starts a drag of one list item from code. On run it sends a synthetic ACTION_DOWN at the stored
 * start point into the RecyclerView. It then asks the touch manager's drag helper, if one exists,
 * to drag the press animator's holder. All inputs are captured once in the constructor.
 */
package app.ui;

import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class DragSequenceRunnable implements Runnable {
    public final float startX;
    public final float startY;
    public final RecyclerView recyclerView;
    public final HighlightsTouchManager helper;
    public final PressAnimator pressAnimator;

    public DragSequenceRunnable(final float startX,
                         final float startY,
                         final RecyclerView recyclerView,
                         final HighlightsTouchManager helper,
                         final PressAnimator pressAnimator) {
        this.startX = startX;
        this.startY = startY;
        this.recyclerView = recyclerView;
        this.helper = helper;
        this.pressAnimator = pressAnimator;
    }

    @Override
    public final void run() {
        TraceLogger.begin("StoryHighlightsListGestureHelper@ddbb.startDragSequence$1$1$1");
        try {
            // Down time and event time share one uptime reading, and the meta state is 0.
            final MotionEvent obtain = MotionEvent.obtain(SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN,
                    this.startX, this.startY, 0);

            this.recyclerView.dispatchTouchEvent(obtain);
            final DragTouchHelper dragHelper;
            if ((dragHelper = this.helper.dragHelper) != null) {
                dragHelper.startDrag(this.pressAnimator.holder);
            }
            // Returns the event to its pool, so it must not be used after this line.
            obtain.recycle();
        } catch (final Throwable t) {
            // A throwable is swallowed only when ExceptionFilter.isHandled accepts it; in that
            // case the trace end below still runs.
            if (!ExceptionFilter.isHandled(t)) {
                throw t;
            }
        }
        TraceLogger.end("StoryHighlightsListGestureHelper@ddbb.startDragSequence$1$1$1");
    }
}
