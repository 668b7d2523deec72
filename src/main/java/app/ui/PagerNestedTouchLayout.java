/*
 * Arbitrates touch ownership between a ViewPager2 and the first child. On each intercept pass, it
 * looks up the nearest ViewPager2 ancestor and acts only if that child can scroll along the
 * pager's orientation. It steers ownership only through requestDisallowInterceptTouchEvent on its
 * parent, a flag ViewGroup passes up the chain, and returns the FrameLayout default itself.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * Nested touch handler for ViewPager2:
 * - Acts only while the child can scroll along the pager's orientation
 * - Detects gesture direction (horizontal vs vertical)
 * - Only allows ViewPager2 scrolling when inner content cannot scroll in that direction
 */
public final class PagerNestedTouchLayout extends FrameLayout {
    public float downX;
    public float downY;
    /**
     * Minimum weighted travel before a move is classified, read from the system configuration at
     * construction.
     */
    public final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

    public PagerNestedTouchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View getChild() {
        if (getChildCount() > 0) {
            return getChildAt(0);
        }
        return null;
    }

    /**
     * Walks up the parent chain until it finds a ViewPager2; returns null if the chain ends first.
     */
    private ViewPager2 getParentViewPager() {
        ViewParent parent = getParent();
        View current = parent instanceof View ? (View) parent : null;
        while (current != null && !(current instanceof ViewPager2)) {
            ViewParent viewParent = current.getParent();
            current = viewParent instanceof View ? (View) viewParent : null;
        }
        return current instanceof ViewPager2 ? (ViewPager2) current : null;
    }

    public final boolean canScroll(float delta, int orientation) {
        // Content scrolls opposite to the finger: dy = +30 (dragging down) gives direction -1,
        // asking whether the child can still scroll up.
        int direction = -(int) Math.signum(delta);
        if (orientation == 1) {
            View child = getChild();
            return child != null && child.canScrollVertically(direction);
        } else if (orientation == 0) {
            View child = getChild();
            return child != null && child.canScrollHorizontally(direction);
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        ViewPager2 vp = getParentViewPager();
        if (vp != null) {
            int orientation = vp.getOrientation();
            // Probing both directions skips all arbitration when the child cannot scroll at all,
            // leaving the pager's default handling.
            if (canScroll(-1.0f, orientation) || canScroll(1.0f, orientation)) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Keep the parent from intercepting until the gesture's direction is known.
                    downX = event.getX();
                    downY = event.getY();
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    float dx = event.getX() - downX;
                    float dy = event.getY() - downY;
                    boolean isHorizontal = orientation == 0;
                    // Motion along the pager's axis counts half. On a horizontal pager, dx = 40
                    // and dy = 30 give absDx 20 and absDy 30, so the drag is classed as vertical.
                    float absDx = Math.abs(dx) * (isHorizontal ? 0.5f : 1.0f);
                    float absDy = Math.abs(dy) * (isHorizontal ? 1.0f : 0.5f);
                    if (absDx > touchSlop || absDy > touchSlop) {
                        // For a drag across the pager axis, interception is allowed again. Along
                        // the axis, the child keeps the gesture only while it can scroll further
                        // in the drag direction.
                        if (isHorizontal == (absDy > absDx)) {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        } else {
                            boolean scrollable = canScroll(isHorizontal ? dx : dy, orientation);
                            if (scrollable) {
                                getParent().requestDisallowInterceptTouchEvent(true);
                            } else {
                                getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        }
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(event);
    }
}
