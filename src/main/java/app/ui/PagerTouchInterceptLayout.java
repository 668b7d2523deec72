/*
 * Arbitrates touches for a child hosted in a ViewPager2. Every down inside a pager blocks
 * interception up the parent chain, even when the child cannot scroll. Moves past the touch slop
 * then either keep that block or release it. Ownership is steered only through the parent's
 * disallow flag; the method itself returns the FrameLayout default.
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
 * Hosts a scrollable child inside a ViewPager2 and keeps the pager from intercepting
 * while the child can still scroll in the direction of the gesture.
 */
public final class PagerTouchInterceptLayout extends FrameLayout {
    public float downX;
    public float downY;
    /**
     * Threshold in pixels, read from the system configuration; a move must exceed it on either
     * weighted axis before any decision is made.
     */
    public final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

    public PagerTouchInterceptLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View getChild() {
        if (getChildCount() > 0) {
            return getChildAt(0);
        }
        return null;
    }

    /**
     * Nearest ViewPager2 ancestor, or null when there is none; without one, events pass through
     * unchanged.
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

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        ViewPager2 vp = getParentViewPager();
        if (vp != null) {
            int orientation = vp.getOrientation();
            // Up, cancel and other actions leave the flag as it was; only down and move change it.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                downY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                boolean isHorizontal = orientation == 0;
                // Motion along the axis is halved. On a vertical pager, dx = 20 and dy = 50 give
                // absDx 20 and absDy 25; since absDy exceeds absDx, the gesture counts as along
                // the axis and the child is checked.
                float absDx = Math.abs(dx) * (isHorizontal ? 0.5f : 1.0f);
                float absDy = Math.abs(dy) * (isHorizontal ? 1.0f : 0.5f);
                if (absDx > touchSlop || absDy > touchSlop) {
                    // Gesture runs across the pager's axis: let the pager intercept.
                    if (isHorizontal == (absDy > absDx)) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        float delta = isHorizontal ? dx : dy;
                        // Content scrolls opposite to the finger: dy = +50 gives direction -1, so
                        // the child is asked whether it can still scroll up.
                        int direction = -(int) Math.signum(delta);
                        boolean canScroll;
                        if (orientation != 0) {
                            if (orientation != 1) {
                                throw new IllegalArgumentException();
                            }
                            View child = getChild();
                            if (child == null) {
                                // With no child there is nothing to scroll, so the pager may
                                // intercept.
                                getParent().requestDisallowInterceptTouchEvent(false);
                                return super.onInterceptTouchEvent(event);
                            }
                            canScroll = child.canScrollVertically(direction);
                        } else {
                            View child = getChild();
                            if (child == null) {
                                getParent().requestDisallowInterceptTouchEvent(false);
                                return super.onInterceptTouchEvent(event);
                            }
                            canScroll = child.canScrollHorizontally(direction);
                        }
                        // The child keeps the gesture while it can scroll further; at its edge,
                        // the pager may take over.
                        if (canScroll) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(event);
    }
}
