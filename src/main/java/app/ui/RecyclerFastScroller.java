/*
 * Draws two scroll bars over a RecyclerView and lets the user drag their thumbs to scroll it. The
 * constructor registers this object as the list's item decoration and item touch listener, and
 * registers a scroll listener through ScrollListenerDispatcher2. Touches move scrollState between
 * hidden, visible and dragging. setScrollState fades the bars in through showScrollbars and posts
 * hideRunnable to hide them after a delay. fadeAnimator drives the alpha through
 * ScrollbarFadeListener. onDrawOver resets to hidden whenever the view size changes, and it paints
 * only while animationState is not out.
 */
package app.ui;

import Y.ARunnableS98S0100000_13;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll bar UI for a {@link RecyclerView}.
 */
public final class RecyclerFastScroller extends CrashProtector implements RecyclerTouchListener4 {
    /**
     * Bar thicknesses in pixels, each at least the minimum passed to the constructor.
     */
    public final int verticalThumbWidth;
    public final int verticalTrackWidth;
    public final int horizontalThumbWidth;
    public final int horizontalTrackWidth;

    public final StateListDrawable verticalThumb;
    public final Drawable verticalTrackDrawable;
    public final StateListDrawable horizontalThumb;
    public final Drawable horizontalTrackDrawable;

    /**
     * The last view size seen by onDrawOver; a mismatch makes it re-read the size and hide the
     * bars.
     */
    public int viewWidth;
    public int viewHeight;

    public RecyclerView recyclerView;
    public static final int[] PRESSED_STATE_SET = {android.R.attr.state_pressed};
    public static final int[] EMPTY_STATE_SET = {};

    // Scroll bar states
    private static final int STATE_HIDDEN = 0;
    private static final int STATE_VISIBLE = 1;
    private static final int STATE_DRAGGING = 2;

    // Animation states
    private static final int ANIMATION_STATE_OUT = 0;
    private static final int ANIMATION_STATE_FADING_IN = 1;
    private static final int ANIMATION_STATE_IN = 2;
    private static final int ANIMATION_STATE_FADING_OUT = 3;

    private static final int SHOW_DURATION_MS   = 500;
    private static final int HIDE_DELAY_MS       = 1500;
    private static final int HIDE_DELAY_AFTER_DRAGGING_MS = 1200;

    // Drag states
    private static final int DRAG_NONE = 0;
    private static final int DRAG_X = 1;
    private static final int DRAG_Y = 2;

    /**
     * Scratch arrays holding the clamped start and end of the touch range for each axis, refilled
     * on every move.
     */
    public final int[] verticalDragRange = new int[2];
    public final int[] horizontalDragRange = new int[2];

    public final ValueAnimator fadeAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
    /**
     * Tracks fadeAnimator's phase; showScrollbars restarts the fade only from out or fading out.
     */
    public int animationState = ANIMATION_STATE_OUT;

    public int scrollState = STATE_HIDDEN;

    // The current drag state from above
    public int dragState = DRAG_NONE;

    // Dimensions of the vertical scroll bar
    public int verticalThumbCenter;
    public int verticalThumbLength;
    public float lastTouchY;
    // Dimensions of the horizontal scroll bar
    public int horizontalThumbCenter;
    public int horizontalThumbLength;
    public float lastTouchX;
    public final int scrollbarPadding;
    // Margin kept off both ends of the drag range.
    public final int dragMargin;
    public boolean horizontalVisible;
    public boolean verticalVisible;

    /**
     * setScrollState posts this on the view to hide the bars after a delay, and removes it before
     * each new post so only one is pending.
     */
    public final ARunnableS98S0100000_13 hideRunnable;

    /**
     * Creates a scroller and attaches it to {@code recyclerView}.
     *
     * @param scrollbarMinimumRange The minimum thickness of the thumbs and tracks
     * @param itemTouchSlop         The margin kept off both ends of the drag range
     */
    public RecyclerFastScroller(
            RecyclerView recyclerView,
            StateListDrawable horizontalThumb,
            Drawable horizontalTrack,
            StateListDrawable verticalThumb,
            Drawable verticalTrack,
            int scrollbarMinimumRange,
            int scrollbarMarginEnd,
            int itemTouchSlop
    ) {
        hideRunnable = new ARunnableS98S0100000_13(this, 6);
        ScrollListenerDispatcher2 scrollListener = new ScrollListenerDispatcher2(this, 0);

        this.horizontalThumb = horizontalThumb;
        this.horizontalTrackDrawable = horizontalTrack;
        this.verticalThumb = verticalThumb;
        this.verticalTrackDrawable = verticalTrack;

        // Initialize thickness values
        horizontalThumbWidth = Math.max(scrollbarMinimumRange, horizontalThumb.getIntrinsicWidth());
        // Each thickness is the larger of the minimum and the drawable's intrinsic width. Example:
        // a minimum of 12 and an intrinsic width of 8 give 12, and an intrinsic width of -1 (none)
        // also gives 12.
        horizontalTrackWidth = Math.max(scrollbarMinimumRange, horizontalTrack.getIntrinsicWidth());
        verticalThumbWidth = Math.max(scrollbarMinimumRange, verticalThumb.getIntrinsicWidth());
        verticalTrackWidth = Math.max(scrollbarMinimumRange, verticalTrack.getIntrinsicWidth());

        scrollbarPadding = scrollbarMarginEnd;
        dragMargin = itemTouchSlop;

        // These two drawables start fully opaque; ScrollbarFadeListener lowers their alpha as
        // fadeAnimator runs.
        horizontalThumb.setAlpha(255);
        horizontalTrack.setAlpha(255);

        // CancelTrackingListener receives the animator's lifecycle events, and
        // ScrollbarFadeListener receives its per-frame values.
        fadeAnimator.addListener(new CancelTrackingListener(this));
        fadeAnimator.addUpdateListener(new ScrollbarFadeListener(this));

        // Switching lists detaches every hook from the old list, including a pending hide, before
        // attaching to the new one; a null list gets nothing attached.
        if (this.recyclerView != recyclerView) {
            if (this.recyclerView != null) {
                this.recyclerView.removeItemDecoration(this);
                this.recyclerView.removeOnItemTouchListener(this);
                this.recyclerView.removeOnScrollListener(scrollListener);
                this.recyclerView.removeCallbacks(hideRunnable);
            }
            this.recyclerView = recyclerView;
            if (recyclerView != null) {
                recyclerView.addItemDecoration(this);
                this.recyclerView.addOnItemTouchListener(this);
                this.recyclerView.addOnScrollListener(scrollListener);
            }
        }
    }

    public final void showScrollbars() {
        // Example: called while fading out at 0.3, it cancels the animator, falls through (there
        // is no break), and animates from 0.3 to 1 over 500 ms. While the bars are in or fading
        // in, it does nothing.
        switch (animationState) {
            case ANIMATION_STATE_FADING_OUT:
                fadeAnimator.cancel();
            case ANIMATION_STATE_OUT:
                animationState = ANIMATION_STATE_FADING_IN;
                // Starting from the current animated value avoids a jump in alpha when a fade-out
                // is interrupted.
                fadeAnimator.setFloatValues((Float) fadeAnimator.getAnimatedValue(), 1.0f);
                fadeAnimator.setDuration(SHOW_DURATION_MS);
                fadeAnimator.setStartDelay(0);
                fadeAnimator.start();
                break;
            case ANIMATION_STATE_IN:
                break;
            default:
                break;
        }
    }

    /**
     * Sets the scroll state and schedules or cancels the hide callback
     *
     * @param state The current scroll state: [STATE_VISIBLE, STATE_HIDDEN, STATE_DRAGGING]
     */
    public final void setScrollState(int state) {
        // The first block looks only at the new state; the second compares it with the old one,
        // which is overwritten last, so this order must stay.
        if (state == STATE_DRAGGING) {
            if (this.scrollState != STATE_DRAGGING) {
                // Entering a drag marks the thumb pressed and cancels any pending hide so the bars
                // stay up.
                horizontalThumb.setState(PRESSED_STATE_SET);
                recyclerView.removeCallbacks(hideRunnable);
            }
            showScrollbars();
        } else if (state == STATE_HIDDEN) {
            // Hiding.
            recyclerView.invalidate();
        } else {
            // Just update.
            showScrollbars();
        }

        // Example: going from dragging to visible shows the bars, clears the pressed state and
        // posts the hide at 1200 ms. Going to visible from any other state posts it at 1500 ms
        // instead, and going to hidden posts nothing.
        if (this.scrollState == STATE_DRAGGING) {
            if (state != STATE_DRAGGING) {
                horizontalThumb.setState(EMPTY_STATE_SET);
                recyclerView.removeCallbacks(hideRunnable);
                recyclerView.postDelayed(hideRunnable, HIDE_DELAY_AFTER_DRAGGING_MS);
            }
        } else if (state == STATE_VISIBLE) {
            recyclerView.removeCallbacks(hideRunnable);
            recyclerView.postDelayed(hideRunnable, HIDE_DELAY_MS);
        }
        this.scrollState = state;
    }

    public final boolean isPointOnHorizontalThumb(float x, float y) {
        // The point must lie in the bottom band, verticalThumbWidth tall, and within half the
        // thumb length of its center. Example: center 300 and length 100 accept x from 250 to 350.
        // Odd lengths lose a pixel to integer division.
        if (y >= viewHeight - verticalThumbWidth) {
            return x >= horizontalThumbCenter - horizontalThumbLength / 2
                    && x <= horizontalThumbCenter + horizontalThumbLength / 2;
        }
        return false;
    }

    public final boolean isPointOnVerticalThumb(float x, float y) {
        final boolean foundInLTR;
        // The strip, horizontalThumbWidth wide, sits at the left edge when the layout direction is
        // 1 and at the right edge otherwise. y must also be within half of verticalThumbLength of
        // verticalThumbCenter.
        if (recyclerView.getLayoutDirection() == 1) {
            foundInLTR =  x <= horizontalThumbWidth;
        } else  {
            foundInLTR = x >= viewWidth - horizontalThumbWidth;
        }
        return foundInLTR
                && y >= verticalThumbCenter - verticalThumbLength / 2
                && y <= verticalThumbCenter + verticalThumbLength / 2;
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        // Touches are ignored while the bars are hidden.
        if (scrollState == STATE_HIDDEN) {
            return;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Decide, which drag operation is required: vertical/horizontal/nothing.
            boolean pointOnVerticalThumb = isPointOnVerticalThumb(event.getX(), event.getY());
            boolean pointOnHorizontalThumb = isPointOnHorizontalThumb(event.getX(), event.getY());

            // A down that hits both thumbs starts an X drag; a down on neither returns without
            // changing any state. Start points are stored truncated to whole pixels.
            if (!pointOnVerticalThumb) {
                if (!pointOnHorizontalThumb) {
                    return;
                }

                dragState = DRAG_X;
                lastTouchX = (int) event.getX();
            } else {
                if (!pointOnHorizontalThumb) {
                    if (pointOnVerticalThumb) {
                        dragState = DRAG_Y;
                        lastTouchY = (int) event.getY();
                    }
                } else {
                    dragState = DRAG_X;
                    lastTouchX = (int) event.getX();
                }
            }
            setScrollState(STATE_DRAGGING);
        } else if (event.getAction() == MotionEvent.ACTION_UP && scrollState == STATE_DRAGGING) {
            // Lifting the finger ends the drag: the visible state schedules the 1200 ms hide, and
            // the axis is cleared.
            lastTouchY = 0;
            lastTouchX = 0;
            setScrollState(STATE_VISIBLE);
            dragState = DRAG_NONE;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && scrollState == STATE_DRAGGING) {
            // Each move calls showScrollbars, which restarts the fade-in if the bars are out or
            // fading out.
            showScrollbars();

            if (dragState == DRAG_X) {
                float touchX = event.getX();

                horizontalDragRange[0] = dragMargin;
                horizontalDragRange[1] = viewWidth - dragMargin;
                // The touch is clamped into the range, which is kept dragMargin away from both
                // edges.
                touchX = Math.max(horizontalDragRange[0], Math.min(horizontalDragRange[1], touchX));

                // A move within 2 pixels of the thumb center returns early and leaves lastTouchX
                // unchanged, so the next move measures from the older point.
                if (Math.abs(horizontalThumbCenter - touchX) < 2) {
                    return;
                }
                // This local shadows the dragState field only inside this block; the DRAG_Y check
                // below reads the field again.
                float dragState = lastTouchX;
                int scrollOffset = recyclerView.computeHorizontalScrollRange();
                int scrollRange = recyclerView.computeHorizontalScrollOffset();
                int viewLength = viewWidth;

                // The scroll step is the finger movement as a fraction of the drag range, times
                // the scrollable distance (the list's horizontal scroll range minus the view
                // width). A zero range skips scrolling. Example: width 1000 and margin 20 give a
                // range of 960; a scroll range of 3000 gives 2000; a 48 px move then scrolls 48 /
                // 960 × 2000 = 100 px.
                final int range = horizontalDragRange[1] - horizontalDragRange[0];
                if (range != 0) {
                    final int maxScroll = scrollOffset - viewLength;
                    final int scrollTo = (int) (((touchX - dragState) / range) * maxScroll);
                    scrollOffset = scrollRange + scrollTo;
                    // The step is applied only if it is nonzero and the resulting offset stays at
                    // or above 0 and below the scrollable distance. Otherwise this move is dropped
                    // rather than carried over to the next one.
                    if (scrollOffset < maxScroll && scrollOffset >= 0 && scrollTo != 0) {
                        recyclerView.scrollBy(scrollTo, 0);
                    }
                }
                lastTouchX = touchX;
            }
            if (dragState == DRAG_Y) {
                float touchY = event.getY();

                verticalDragRange[0] = dragMargin;
                verticalDragRange[1] = viewHeight - dragMargin;
                touchY = Math.max(verticalDragRange[0], Math.min(verticalDragRange[1], touchY));

                // The vertical drag repeats the same steps on y using the view height: clamping by
                // dragMargin, the 2-pixel early return, and scaling by the vertical scroll range
                // minus the height.
                if (Math.abs(verticalThumbCenter - touchY) < 2) {
                    return;
                }
                float dragUntil = lastTouchY;
                int offsetBarrier = recyclerView.computeVerticalScrollRange();
                int currentScrollState = recyclerView.computeVerticalScrollOffset();
                int outOfRangeDistance = viewHeight;

                final int range = verticalDragRange[1] - verticalDragRange[0];
                if (range != 0) {
                    final int maxScroll = offsetBarrier - outOfRangeDistance;
                    final int scrollTo = (int) (((touchY - dragUntil) / range) * maxScroll);
                    offsetBarrier = currentScrollState + scrollTo;
                    if (offsetBarrier < maxScroll && offsetBarrier >= 0 && scrollTo != 0) {
                        recyclerView.scrollBy(0, scrollTo);
                    }
                }
                lastTouchY = touchY;
            }
        }
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        // Intercepts touches on a thumb, and all touches while dragging.
        if (scrollState == STATE_VISIBLE) {
            // Only a down in the visible state can start a drag here; other events in that state
            // pass through to the children.
            boolean pointOnVerticalThumb = isPointOnVerticalThumb(event.getX(), event.getY());
            boolean pointOnHorizontalThumb = isPointOnHorizontalThumb(event.getX(), event.getY());

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // As in onTouchEvent, a down on both thumbs starts an X drag.
                if (!pointOnHorizontalThumb) {
                    if (!pointOnVerticalThumb) {
                        return false;
                    }

                    dragState = DRAG_Y;
                    lastTouchY = (int) event.getY();
                } else if (!pointOnVerticalThumb) {
                    dragState = DRAG_X;
                    lastTouchX = (int) event.getX();
                } else {
                    dragState = DRAG_X;
                    lastTouchX = (int) event.getX();
                }

                setScrollState(STATE_DRAGGING);
                // Returning true claims the gesture for this listener; while dragging, every event
                // is claimed.
                return true;
            }
        } else if (scrollState == STATE_DRAGGING) {
            return true;
        }
        return false;
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerState state) {
        // A new view size is stored, the bars are set to hidden, and nothing is drawn on that
        // frame.
        if (viewWidth != recyclerView.getWidth() || viewHeight != recyclerView.getHeight()) {
            viewWidth = recyclerView.getWidth();
            viewHeight = recyclerView.getHeight();
            setScrollState(STATE_HIDDEN);
            return;
        }
        // The bars are drawn while fading or shown, but not when fully out.
        if (animationState != ANIMATION_STATE_OUT) {
            if (horizontalVisible) {
                // Draws a strip horizontalTrackWidth wide and the full view height at the right
                // edge, or at the left edge under RTL. The thumb is offset down by
                // verticalThumbCenter minus half of verticalThumbLength. Example: width 1080 and
                // thumb width 12 put the strip at x 1068.
                int verticalTrackTop = viewWidth - horizontalThumbWidth;
                int thumbLeft = verticalThumbCenter - verticalThumbLength / 2;
                horizontalThumb.setBounds(0, 0, horizontalThumbWidth, verticalThumbLength);
                horizontalTrackDrawable.setBounds(0, 0, horizontalTrackWidth, viewHeight);
                if (recyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    horizontalTrackDrawable.draw(canvas);
                    // The thumb is mirrored: translating by its width before scale(-1, 1) lands
                    // the flipped drawable back in the strip. Each scale and translate is undone
                    // so later drawing sees the original canvas.
                    canvas.translate(horizontalThumbWidth, thumbLeft);
                    canvas.scale(-1.0f, 1.0f);
                    horizontalThumb.draw(canvas);
                    canvas.scale(-1.0f, 1.0f);
                    canvas.translate(-horizontalThumbWidth, -thumbLeft);
                } else {
                    canvas.translate(verticalTrackTop, 0);
                    horizontalTrackDrawable.draw(canvas);
                    canvas.translate(0, thumbLeft);
                    horizontalThumb.draw(canvas);
                    canvas.translate(-verticalTrackTop, -thumbLeft);
                }
            }
            if (verticalVisible) {
                // Draws a strip along the bottom, starting verticalThumbWidth above the bottom
                // edge and spanning the full view width. The thumb is offset right by
                // horizontalThumbCenter minus half of horizontalThumbLength, and the closing
                // translate restores the canvas.
                int horizontalTrackLeft = viewHeight - verticalThumbWidth;
                int thumbTop = horizontalThumbCenter - horizontalThumbLength / 2;
                verticalThumb.setBounds(0, 0, horizontalThumbLength, verticalThumbWidth);
                verticalTrackDrawable.setBounds(0, 0, viewWidth, verticalTrackWidth);
                canvas.translate(0, horizontalTrackLeft);
                verticalTrackDrawable.draw(canvas);
                canvas.translate(thumbTop, 0);
                verticalThumb.draw(canvas);
                canvas.translate(-thumbTop, -horizontalTrackLeft);
            }
        }
    }
}
