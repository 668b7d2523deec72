/*
 * Makes an outer vertical list and one inner RecyclerView found among its descendants scroll as
 * one. On each touch down, dispatchTouchEvent picks the inner list with a breadth-first search and
 * stops any running fling. During a drag, dispatchNestedPreScroll gives dy to the inner list when
 * the outer one is at its end (finger up) or when the inner one can still move back (finger down).
 * Flings are taken away from RecyclerView and replayed frame by frame through the OverScroller in
 * computeScroll, which splits each step between the two lists in the same order.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;
import java.util.Queue;

public final class NestedFlingRecyclerView extends RecyclerView {
    /**
     * Runs flings started in dispatchNestedPreFling; its Y position counts pixels from 0 and is
     * read back in computeScroll.
     */
    public final OverScroller scroller;
    /**
     * Scroller Y at the previous computeScroll frame; reset to 0 with each new fling so the first
     * step is measured from the fling's start.
     */
    public int lastScrollY;
    public final KeepSurfaceAttachListener attachListener;

    /**
     * Inner list that takes scroll the outer list cannot; when null, all scrolling stays on the
     * outer list or stops.
     */
    public RecyclerView nestedRecyclerView;

    /**
     * While set, onTouchEvent returns true without passing events to RecyclerView; it is cleared
     * with the two flags below on ACTION_UP.
     */
    public boolean touchConsumed;

    public boolean swiping;

    public boolean nestedFlingDone;

    /**
     * Scratch array reused by dispatchNestedPreScroll so the nested-parent call does not allocate
     * on every move event.
     */
    public final int[] consumedNested = new int[2];

    public final Rect visibleRect = new Rect();

    public FlingListener3 flingListener;

    public GestureDetector gestureDetector;

    /**
     * Reused breadth-first queue; cleared before and after each search so it holds no views
     * between calls.
     */
    public final Queue<ViewGroup> searchQueue = new LinkedList<>();

    public NestedFlingRecyclerView (Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedFlingRecyclerView (Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller =  new OverScroller(context, EaseOutQuintInterpolator.INSTANCE);
        attachListener = new KeepSurfaceAttachListener(0);
        addOnAttachStateChangeListener(new RecyclerScrollAttachListener());
    }

    /**
     * Keeps the cached inner list while it is attached and has some area on screen. Otherwise it
     * returns the first attached, visible RecyclerView found level by level below this view, so
     * shallower lists win over deeper ones. It returns null when no view qualifies.
     */
    private RecyclerView getNestedRc() {

        // Fast path: if we already have a known subscroller and it's still visible, return it.
        if (nestedRecyclerView != null && nestedRecyclerView.isAttachedToWindow()) {
            if (nestedRecyclerView == null || nestedRecyclerView.getGlobalVisibleRect(visibleRect)) {
                return nestedRecyclerView;
            }
        }

        // BFS within this ViewGroup.
        searchQueue.clear();
        searchQueue.add(this);

        while (!searchQueue.isEmpty()) {
            final ViewGroup viewGroup = searchQueue.poll();
            if (viewGroup == null) continue;

            final Iterable<View> seq = (Iterable<View>) new ChildViewIterable(viewGroup, 30);

            for (View child : seq) {
                if (child instanceof RecyclerView
                        && child.getGlobalVisibleRect(visibleRect)
                        && ((RecyclerView) child).isAttachedToWindow()) {
                    searchQueue.clear();
                    return (RecyclerView) child;
                }
                // Enqueue inner ViewGroups to traverse deeper.
                if (child instanceof ViewGroup) {
                    // Children of one group are all checked before any queued group is opened,
                    // which keeps the order level by level.
                    searchQueue.add((ViewGroup) child);
                }
            }
        }
        searchQueue.clear();
        return null;
    }

    @Override
    public final void smoothScrollToPosition(int position) {
        // The inner list jumps to its first item without animation; then the outer list scrolls
        // smoothly to the requested position.
        nestedRecyclerView = getNestedRc();
        if (nestedRecyclerView != null) {
            nestedRecyclerView.scrollToPosition(0);
        }
        super.smoothScrollToPosition(position);
    }

    @Override
    public final void computeScroll() {
        // computeScrollOffset returns false once the fling has ended or been aborted, so nothing
        // below runs between flings.
        if (scroller.computeScrollOffset()) {
            int currentScrollY = scroller.getCurrY();
            // Per-frame step: if the scroller was at 100 on the last frame and is at 130 now,
            // diffY is 30.
            int diffY = currentScrollY - lastScrollY;
            lastScrollY = currentScrollY;
            RecyclerView nestedRecyclerView = this.nestedRecyclerView;
            // Positive steps move the outer list first, and the inner one takes over once the
            // outer reaches its end. When neither can move, the fling is aborted so no further
            // steps come.
            if (diffY > 0) { //up scroll
                if (this.canScrollVertically(1)){
                    this.scrollBy(0, diffY);
                } else if (nestedRecyclerView != null && nestedRecyclerView.canScrollVertically(1)) {
                    nestedRecyclerView.scrollBy(0, diffY);
                } else {
                    //can not scroll
                    if (!scroller.isFinished()) {
                        scroller.abortAnimation();
                    }
                }
            } else if (diffY < 0) { //down scroll
                // Negative steps reverse the order: the inner list returns toward its top first,
                // then the outer list.
                if (nestedRecyclerView != null && nestedRecyclerView.canScrollVertically(-1)) {
                    nestedRecyclerView.scrollBy(0, diffY);
                } else if (this.canScrollVertically(-1)){
                    this.scrollBy(0, diffY);
                } else {
                    //can not scroll
                    if (!scroller.isFinished()) {
                        scroller.abortAnimation();
                    }
                }
            }
            // Requests another frame so computeScroll runs again until the scroller finishes.
            invalidate();
        }
        super.computeScroll();
    }

    @Override
    public final boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow, int type) {
        boolean pre = false;
        // Only drags are redirected here; non-touch pre-scrolls go straight to the nested parent.
        if (ViewCompat.TYPE_TOUCH == type) {
            if (dy > 0) { // up scroll
                RecyclerView nestedRecyclerView = this.nestedRecyclerView;
                // With dy = 40 and the outer list at its end, the inner list scrolls 40 and
                // consumed[1] becomes 40, so RecyclerView does not also move the outer list by it.
                if (!canScrollVertically(1) && nestedRecyclerView != null) {
                    nestedRecyclerView.scrollBy(0, dy);
                    if (consumed != null) {
                        consumed[1] = dy;
                    }
                    pre = true;
                }
            } else if (dy < 0) { // down scroll
                RecyclerView nestedRecyclerView = this.nestedRecyclerView;
                if (nestedRecyclerView != null && nestedRecyclerView.canScrollVertically(-1)) {
                    nestedRecyclerView.scrollBy(0, dy);
                    if (consumed != null) {
                        consumed[1] = dy;
                    }
                    pre = true;
                }
            }
        }

        consumedNested[0] = 0;
        consumedNested[1] = 0;
        // Whatever is left, 0 in that example, is still offered to a nested-scrolling parent
        // through the scratch array. The parent's share is added to consumed so the caller
        // subtracts both.
        boolean child = super.dispatchNestedPreScroll(dx, dy - (consumed !=null ? consumed[1] : 0), consumedNested, offsetInWindow, type);

        if (consumed != null) {
            consumed[1] += consumedNested[1];
        }

        return pre || child;
    }

    /**
     * Returning true tells RecyclerView the fling is handled, so it does not fling itself and the
     * OverScroller replays it instead. Only the Y velocity moves content; X only reaches the
     * listener. Bounds spanning the whole int range mean the fling ends only when it decays or
     * when computeScroll aborts it.
     */
    @Override
    public final boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        if (flingListener != null) {
            flingListener.onFling((int) velocityX, (int) velocityY);
        }
        lastScrollY = 0;
        scroller.fling(0, 0, 0, (int) velocityY, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
        invalidate();
        return true;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Created once per attachment and dropped on detach.
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(getContext(), new SwipeGestureListener4(this));
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        gestureDetector = null;
        // Unregisters the listener from the inner list and forgets that list; the next touch down
        // searches again.
        if (nestedRecyclerView != null) {
            nestedRecyclerView.removeOnAttachStateChangeListener(attachListener);
        }
        nestedRecyclerView = null;
    }

    @Override
    public final boolean onTouchEvent(@Nullable MotionEvent event) {
        if (event != null) {
            if (gestureDetector != null) {
                gestureDetector.onTouchEvent(event);
            }
        }
        // End of gesture: clears the three gesture flags so the next gesture starts fresh.
        if (event != null && event.getAction() == MotionEvent.ACTION_UP) {
            swiping = false;
            touchConsumed = false;
            nestedFlingDone = false;
        }
        if (touchConsumed) return true;
        return super.onTouchEvent(event);
    }

    @Override
    public final boolean dispatchTouchEvent(@Nullable MotionEvent event) {
        // On each touch down the inner list is chosen again, since the visible one may have
        // changed, and the attach listener follows it. Aborting the scroller here lets a finger
        // stop a running fling.
        if (event != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (nestedRecyclerView != null) {
                nestedRecyclerView.removeOnAttachStateChangeListener(attachListener);
            }
            nestedRecyclerView = getNestedRc();
            if (nestedRecyclerView != null) {
                nestedRecyclerView.addOnAttachStateChangeListener(attachListener);
            }
            if (!scroller.isFinished()) {
                scroller.abortAnimation();
            }
            if (gestureDetector != null) {
                gestureDetector.onTouchEvent(event);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    public final RecyclerView getCurrentSubRecyclerView() {
        return this.nestedRecyclerView;
    }

    public final void setCurrentSubRecyclerView(RecyclerView nestedRecyclerView) {
        this.nestedRecyclerView = nestedRecyclerView;
    }

    public final SwipeHost getSwipeListener() {
        return null;
    }

    public final void setSwipeListener(@NonNull SwipeHost swipeHost) {
    }

    public final FeedMarkerInterface getDownListener() {
        return null;
    }

    public final void setDownListener(@NonNull FeedMarkerInterface feedMarkerInterface) {
    }

    public final void setFlingListener(@Nullable FlingListener3 flingListener) {
        this.flingListener = flingListener;
    }

    public final FlingListener3 getFlingListener() {
        return this.flingListener;
    }
}
