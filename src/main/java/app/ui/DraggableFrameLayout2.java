/*
 * A frame layout that the user can drag within its parent; on release it snaps to the nearer left
 * or right edge. On ACTION_DOWN, onInterceptTouchEvent records the press and the view's start
 * position and bounds, then takes over the gesture once movement passes the touch slop.
 * onTouchEvent then moves the view by the finger's total offset, limited to the parent minus the
 * captured bounds. On ACTION_UP it animates x to an edge for 300 ms, after which DragEndRunnable
 * reports the final position to the drag end listener.
 */
package app.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DraggableFrameLayout2 extends FrameLayout {
    /**
     * Raw screen coordinates of the press, recorded on ACTION_DOWN; every move is measured from
     * these.
     */
    public float downRawX;
    public float downRawY;
    /**
     * View position at the press; each move adds the finger's total offset to these.
     */
    public float startX;
    public float startY;
    /**
     * Optional supplier of drag limits, queried once per press; when it is null, every limit
     * counts as zero.
     */
    public Function0<DragBounds> startPositionProvider;
    /**
     * Limits captured at the press. Left and top act as minimum offsets from the parent's origin;
     * right and bottom are subtracted from the parent's far edges.
     */
    public DragBounds startPosition;
    /**
     * System touch slop in pixels; movement beyond it on either axis starts a drag.
     */
    public final int touchSlop;
    public Function2<? super Float, ? super Float, Unit> dragEndListener;

    public DraggableFrameLayout2(Context context) {
        super(context, null, 0);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Being clickable makes the default onTouchEvent return true for ACTION_DOWN, so this view
        // keeps receiving the gesture's later events.
        setClickable(true);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();

        if (action == MotionEvent.ACTION_DOWN) {
            ViewParent parent = this.getParent();
            if (parent != null) {
                // Keeps ancestors, such as a scrolling container, from taking over this gesture.
                parent.requestDisallowInterceptTouchEvent(true);
            }

            this.downRawX = motionEvent.getRawX();
            this.downRawY = motionEvent.getRawY();
            this.startX = this.getX();
            this.startY = this.getY();
            Function0<DragBounds> provider = this.startPositionProvider;
            this.startPosition = provider != null ? provider.invoke() : null;
        } else if (action == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(motionEvent.getRawX() - this.downRawX);
            float dy = Math.abs(motionEvent.getRawY() - this.downRawY);
            // Either axis alone can start the drag: with a slop of 8, a 10 px horizontal move
            // intercepts even with no vertical movement. Once intercepted, later events go to
            // onTouchEvent instead of to children.
            if (dx > (float) this.touchSlop || dy > (float) this.touchSlop) {
                return true;
            }
        }

        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        Object parent = this.getParent();
        View parentView = parent instanceof View ? (View) parent : null;
        if (parentView == null) {
            // Without a View parent there is no area to limit against, so the event is left
            // unconsumed.
            return false;
        } else {
            int action = motionEvent.getAction();
            float targetX = 0.0F;
            if (action != MotionEvent.ACTION_UP) {
                if (action != MotionEvent.ACTION_MOVE) {
                    // Events other than UP and MOVE, such as DOWN or CANCEL, get default handling;
                    // a cancel therefore does not snap.
                    return super.onTouchEvent(motionEvent);
                }

                // Offsets are taken from the press rather than from the last move, so each move
                // sets the position outright instead of adding to it.
                float totalDx = motionEvent.getRawX() - this.downRawX;
                float totalDy = motionEvent.getRawY() - this.downRawY;
                float targetX1 = this.startX + totalDx;

                DragBounds currentBounds = this.startPosition;
                float leftPadding = currentBounds != null ? currentBounds.left : 0.0F;
                int parentWidth = parentView.getWidth();
                DragBounds currentBounds2 = this.startPosition;
                int rightPadding = currentBounds2 != null ? currentBounds2.right : 0;
                // The bounds passed are the left limit and parent width minus right limit minus
                // view width; for example, parent 1080, view 200, left 16 and right 24 give 16 and
                // 856.
                float newX = MathUtils4.clamp(targetX1, leftPadding, (float) (parentWidth - rightPadding - getWidth()));

                float targetY1 = this.startY + totalDy;
                DragBounds currentBounds3 = this.startPosition;
                float topPadding = currentBounds3 != null ? currentBounds3.top : 0.0F;
                // the top limit also keeps clear of the screen's top inset
                float minY = topPadding + ScreenUtils3.getTopInset(this.getContext());
                int parentHeight = parentView.getHeight();
                DragBounds currentBounds4 = this.startPosition;
                int bottomPadding = currentBounds4 != null ? currentBounds4.bottom : 0;
                // The upper bound passed is parent height minus bottom limit minus view height;
                // for example, 1920 - 100 - 200 = 1620.
                float newY = MathUtils4.clamp(targetY1, minY, (float) (parentHeight - bottomPadding - getHeight()));

                ViewAttachTracker.track(this);
                this.setX(newX);
                ViewAttachTracker.track(this);
                this.setY(newY);
                return true;
            }

            // on release, snap to the nearer horizontal edge of the parent
            if (!(this.getX() + getWidth() / 2 < parentView.getWidth() / 2)) {
                // Integer halves are compared. For example, a view of width 200 at x 400 has its
                // center at 500, which is below 1080 / 2 = 540, so it stays at x 0. A center at or
                // past the middle goes to x = 1080 - 200 = 880.
                targetX = (float) (parentView.getWidth() - getWidth());
            }

            // Only x is animated, and y keeps its dragged value; the end action reports the target
            // x together with the y at that moment.
            this.animate().x(targetX).setDuration(300L).withEndAction(new DragEndRunnable(this, targetX)).start();
            return true;
        }
    }

    /**
     * Replaces any earlier listener; passing null turns the end callback off.
     */
    public final void setOnDragEndListener(Function2<? super Float, ? super Float, Unit> listener) {
        this.dragEndListener = listener;
    }

}
