/*
 * Horizontal pager that decides, event by event, whether a touch gesture may page. Every touch
 * passes dispatchTouchEvent first, which anchors the gesture's start and resets drag state.
 * onInterceptTouchEvent and onTouchEvent both gate on pagingMainValve and the enabled flag, then
 * ask shouldInterceptDrag. That method refuses drags past the first or last page, and when a
 * refused forward drag ends it fires the fling-end listener. When interception is refused, a
 * fallback in onInterceptTouchEvent can still start a drag for a horizontal forward move that no
 * child can scroll. touchSlopListener supplies the direction and drag tests.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class BasePager extends BaseSlideViewPager {
    /**
     * When true, canScroll returns false for every view.
     */
    public boolean blockCanScroll;
    /**
     * Gesture origin for the deltas in shouldInterceptDrag; it is set on down, and moved to the
     * current X when a backward drag is refused.
     */
    public float downX;
    public float downY;
    /**
     * Minimum horizontal travel, 8 dp in pixels, that DragHelper.isDragging requires.
     */
    public int flingDistance;
    /**
     * Overrides isPagingEnabled in getIsPageEnabled; pagingMainValve still gates paging on its
     * own.
     */
    public boolean forceSetEnabled;
    public boolean inProfileOtherPage;
    /**
     * Set when the fling-end listener fires and cleared on each down; with FixFlingEndBugHolder
     * enabled it makes onInterceptTouchEvent take over the rest of the gesture.
     */
    public boolean isDragStarted;
    public boolean isRtl;
    /**
     * Previous event position for the fallback in onInterceptTouchEvent; it is zero between
     * gestures.
     */
    public float lastX;
    public float lastY;
    public FlingEndListener2 onFlingEndListener;
    /**
     * Minimum horizontal travel for the edge check in shouldInterceptDrag.
     */
    public int pagingTouchSlop;
    /**
     * Total travel from initialDownX that the fallback drag in onInterceptTouchEvent must exceed.
     */
    public int scaledTouchSlop;
    /**
     * Supplies the direction and drag tests to shouldInterceptDrag; the default DragHelper accepts
     * every direction.
     */
    public TouchSlopListener touchSlopListener = new DragHelper(this);
    public float initialDownX;
    public boolean isPagingEnabled = true;
    /**
     * Master switch for shouldInterceptDrag: when false, that method is not called and only up and
     * cancel reach the superclass, though the forward fallback in onInterceptTouchEvent still
     * runs.
     */
    public boolean pagingMainValve = true;
    /**
     * When true, a refused backward drag keeps the original downX instead of re-anchoring it.
     */
    public boolean downXLocked;
    /**
     * Together with edgeCheckEnabled, moves the edge check from every forward move to only the end
     * of a refused forward drag that has a listener set.
     */
    public boolean edgeCheckBypass;
    public boolean edgeCheckEnabled;
    /**
     * Together with inProfileOtherPage, stops the fling-end listener from firing.
     */
    public boolean flingLocked;
    /**
     * Lets dispatchTouchEvent record downX and downY on a down, before children see the event.
     */
    public boolean dispatchCheckEnabled;

    public BasePager(Context context) {
        super(context);
        initViewConfig(context);
    }

    /**
     * Walks children from the last to the first. For each visible child that contains the point,
     * offset by the parent's scroll, it recurses with the point in child coordinates. direct is
     * false only at the root, so the pager itself is never asked. A hit view answers
     * canScrollHorizontally(-dx): a finger moving left with dx -30 asks whether the content can
     * scroll toward positive x.
     */
    public static boolean canScrollChildren(View v, int dx, int x, int y, boolean direct) {
        if (v instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) v;
            int scrollX = v.getScrollX();
            int scrollY = v.getScrollY();
            int count = parent.getChildCount();
            for (int i = count - 1; i >= 0; i--) {
                View child = parent.getChildAt(i);
                if (ViewCheckHelper.isVisible(child) && x + scrollX >= child.getLeft() && x + scrollX < child.getRight() && y + scrollY >= child.getTop() && y + scrollY < child.getBottom() && canScrollChildren(child, dx, (x + scrollX) - child.getLeft(), (y + scrollY) - child.getTop(), true)) {
                    return true;
                }
            }
        }
        return direct && v.canScrollHorizontally(-dx);
    }

    /**
     * forceSetEnabled wins over isPagingEnabled; callers check pagingMainValve separately.
     */
    private boolean getIsPageEnabled() {
        if (this.forceSetEnabled) {
            return true;
        }
        return this.isPagingEnabled;
    }

    /**
     * Puts the block flag and a visibility check in front of the superclass test.
     */
    @Override
    public final boolean canScroll(View view, boolean z, int i, int i2, int i3) {
        return !this.blockCanScroll && ViewCheckHelper.isVisible(view) && super.canScroll(view, z, i, i2, i3);
    }

    /**
     * Answers whether the current event may page. The slop listener sees every event first. A down
     * stores the origin and returns true, and so does a move with no horizontal change. Backward
     * drags need a previous page and forward drags need a next page. A refused forward drag may
     * fire the fling-end listener when the gesture ends.
     */
    public final boolean shouldInterceptDrag(MotionEvent ev) {
        boolean allowDrag = true;
        this.touchSlopListener.handleTouchEvent(ev);
        int action = ev.getAction() & 255;
        if (action == 0) {
            this.downX = ev.getX();
            this.downY = ev.getY();
            return true;
        }
        float deltaX = ev.getX() - this.downX;
        float deltaY = ev.getY() - this.downY;
        float absDeltaX = Math.abs(deltaX);
        float absDeltaY = Math.abs(deltaY);

        // Below this the move has no horizontal component to judge, so nothing is refused yet.
        if (absDeltaX < 1.0E-6f) {
            return true;
        }
        // In right-to-left layouts the sign flips, so a positive value always means toward the
        // previous page.
        float effectiveDeltaX = RtlUtils6.isRtl(getContext()) ? -deltaX : deltaX;
        if (effectiveDeltaX > 0.0f) {
            // Backward: needs a page before the current one.
            allowDrag = getCurrentItem() > 0 && this.touchSlopListener.isScrollingDirection(effectiveDeltaX, 1);
        } else {
            // Forward: needs a page after the current one; with no adapter getItemCount is 0, so
            // this is false.
            allowDrag = getCurrentItem() < getItemCount() - 1 && this.touchSlopListener.isScrollingDirection(effectiveDeltaX, -1);
            // bypass decides whether the edge check runs on every forward move or only at the end
            // of the gesture.
            boolean bypass = this.edgeCheckBypass;
            // A move that is too short or not horizontal enough does not page
            if (!bypass && this.edgeCheckEnabled && (absDeltaX < this.pagingTouchSlop || absDeltaY >= absDeltaX * 0.5f)) {
                // Example: pagingTouchSlop 16, deltaX -20 and deltaY 12 give 12 >= 10, so the move
                // is refused.
                return false;
            }
            // Up (1) or cancel (3) on a refused forward drag with a listener set: the gesture
            // ended against the last page.
            if ((action == 1 || action == 3) && !allowDrag && this.onFlingEndListener != null) {
                // With bypass set, the edge check runs only here.
                if (bypass && this.edgeCheckEnabled && (absDeltaX < this.pagingTouchSlop || absDeltaY >= absDeltaX * 0.5f)) {
                    return false;
                }
                if (this.flingLocked && this.inProfileOtherPage) {
                    return false;
                }
                // Fires only for a clear horizontal drag; with DragHelper and a flingDistance of
                // 24, deltaX -30 with deltaY 10 qualifies.
                if (this.touchSlopListener.isDragging(effectiveDeltaX, deltaY)) {
                    this.onFlingEndListener.onFlingEnd();
                    this.isDragStarted = true;
                }
            }
        }
        // Re-anchors a refused backward drag so that a later reversal is measured from here. On
        // page 0, dragging from downX 100 to x 300 makes downX 300, and moving back to 280 then
        // reads as -20, not +180.
        if (!this.downXLocked && !allowDrag && effectiveDeltaX > 0.0f) {
            this.downX = ev.getX();
        }
        return allowDrag;
    }

    /**
     * Reads the density- and device-dependent thresholds once; the RTL flag is cached here, while
     * shouldInterceptDrag asks again on every event.
     */
    public final void initViewConfig(Context context) {
        this.flingDistance = DensityUtils9.dpToPx(8.0d);
        setDefaultGutterSize(0);
        this.scaledTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.pagingTouchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
        this.isRtl = RtlUtils6.isRtl(context);
    }

    @Override // android.view.View
    public final void addFocusables(ArrayList<View> arrayList, int i, int i2) {
        // A framework exception during focus collection is reported to both reporters and
        // swallowed; the list keeps whatever was added before the failure.
        try {
            super.addFocusables(arrayList, i, i2);
        } catch (Exception e) {
            ErrorReporter5.report(e);
            ErrorReporter22.report(e);
        }
    }

    @Override // android.view.ViewGroup, android.view.View
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Records the origin here, before children see the down, when the dispatch check is on.
        if (this.pagingMainValve && getIsPageEnabled() && this.dispatchCheckEnabled && event.getAction() == 0) {
            this.downX = event.getX();
            this.downY = event.getY();
        }
        // A down resets isDragStarted and anchors initialDownX, lastX and lastY; up and cancel
        // zero them so the next gesture starts clean.
        switch (event.getAction()) {
            case 0:
                this.isDragStarted = false;
                float currentX = event.getX();
                this.initialDownX = currentX;
                this.lastX = currentX;
                this.lastY = event.getY();
                break;
            case 1:
            case 3:
                this.initialDownX = 0.0f;
                this.lastX = 0.0f;
                this.lastY = 0.0f;
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    public int getItemCount() {
        PagerAdapter adapter = getAdapter();
        if (adapter == null) {
            return 0;
        }
        return adapter.getCount();
    }

    @Override // android.view.ViewGroup
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float dX;
        float dY;
        boolean goRight;
        float x;
        // shouldInterceptDrag runs only when both switches are on, so its effects on downX and the
        // listener are skipped otherwise.
        boolean interceptTouch = this.pagingMainValve && getIsPageEnabled() && shouldInterceptDrag(ev);
        // Up and cancel are passed to the superclass even when dragging is refused, unless the
        // fling-end path below takes over.
        boolean passToSuper = interceptTouch || ev.getAction() == 1 || ev.getAction() == 3;
        // Without a drag of its own, a horizontal move that no child can scroll still starts paging
        if (!interceptTouch) {
            dX = ev.getX() - this.lastX;
            dY = ev.getY() - this.lastY;
            float absDx = Math.abs(dX);
            float absDy = Math.abs(dY);
            // Keeps lastX and lastY one event behind, so dX and dY above are per-event deltas, not
            // totals; up and cancel clear them.
            switch (ev.getAction()) {
                case 0:
                    this.lastX = ev.getX();
                    this.lastY = ev.getY();
                    break;
                case 1:
                    this.lastX = 0.0f;
                    this.lastY = 0.0f;
                    break;
                case 2:
                    this.lastX = ev.getX();
                    this.lastY = ev.getY();
                    break;
                case 3:
                    this.lastX = 0.0f;
                    this.lastY = 0.0f;
                    break;
            }
            // Forward means the finger moves left in LTR and right in RTL, using the RTL flag
            // cached at construction.
            if (this.isRtl) {
                goRight = dX > 0.0f;
            } else {
                goRight = dX < 0.0f;
            }
            // Only a move whose horizontal delta is more than twice the vertical one counts: dX
            // -10 with dY 4 passes, but dY 5 does not.
            boolean canScroll = (0.5f * absDx) > absDy && goRight && 2 == ev.getAction();
            float ev2 = ev.getX();
            // Passing false at the root keeps the pager itself out of the child scroll test.
            if (canScroll && !canScrollChildren(this, (int) dX, (int) ev2, (int) ev.getY(), false)) {
                x = ev.getX();
                // Total travel from the down must exceed the touch slop: initialDownX 500, x 470
                // and a slop of 24 start the drag.
                if (Math.abs(this.initialDownX - x) > this.scaledTouchSlop) {
                    // Stops ancestors from taking the gesture before the drag starts.
                    requestDisallowInterceptTouchEvent(true);
                    this.dragDelegate.beginDrag(ev.getX(), ev.getY());
                    return true;
                }
            }
        }
        // Once the fling-end listener has fired in this gesture and FixFlingEndBugHolder is
        // enabled, every later event that reaches this method is taken as a drag.
        if ((Boolean) FixFlingEndBugHolder.enabled.getValue() && this.isDragStarted) {
            this.dragDelegate.beginDrag(ev.getX(), ev.getY());
            return true;
        } else if (passToSuper) {
            return super.onInterceptTouchEvent(ev);
        } else {
            // Non-ending events that paging refused are left to the children.
            return false;
        }
    }

    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent ev) {
        // Uses the same gate as interception; refused events other than up and cancel return false
        // and stay unconsumed.
        return (this.pagingMainValve && getIsPageEnabled() && shouldInterceptDrag(ev)) || ev.getAction() == 1 || ev.getAction() == 3 ? super.onTouchEvent(ev) : false;
    }

    public void setBlockCanScroll(boolean block) {
        this.blockCanScroll = block;
    }

    public void setEnableDispatchTouchEventCheck(boolean enable) {
        this.dispatchCheckEnabled = enable;
    }

    public void setForceSetEnabled(boolean force) {
        this.forceSetEnabled = force;
    }

    public void setInProfileOtherPage(boolean profile) {
        this.inProfileOtherPage = profile;
    }

    public void setOnFlingEndListener(FlingEndListener2 listener) {
        this.onFlingEndListener = listener;
    }

    public void setPagingMainValve(boolean main) {
        this.pagingMainValve = main;
    }

    /**
     * Inflation constructor; it reads the same thresholds as the single-argument constructor.
     */
    public BasePager(Context context, AttributeSet set) {
        super(context, set);
        initViewConfig(context);
    }
}
