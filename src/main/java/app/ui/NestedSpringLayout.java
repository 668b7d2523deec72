/*
 * Adds spring-style over-scroll to a single content view, with an optional refresh header as its
 * first child. The layout's scrollY rests at the header height, so getNestedScrollY() is 0 at
 * rest, negative while the content is pulled down (header showing) and positive while it is pushed
 * up past its end. Displacement comes from two paths: nested-scroll callbacks from a scrolling
 * child, or this layout's own touch interception when no nested scroll is running. Both move the
 * content through moveContentBy and hand release to startSpring, which picks a scrollY target and
 * starts springController. A refresh begins in setRefreshingInternal, which asks the listener and
 * updates the header.
 */
package app.ui;

import Y.ARunnableS9S0111000_32;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker;
import com.ss.android.ugc.aweme.app.R$styleable;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Layout that over-scrolls its single child with a spring and can show a refresh header above it.
 */
public final class NestedSpringLayout extends FrameLayout implements NestedScrollParent, NestedScrollChild {
    /**
     * Records the accepted nested-scroll axes while this layout acts as a nested-scroll parent.
     */
    public final NestedScrollParentHelper nestedScrollHelper;
    /**
     * Forwards nested scroll and fling calls upward, so this layout also acts as a nested child of
     * its own parent.
     */
    public final FlingHelper childHelper;
    /**
     * When true, the nested-scroll callbacks never set nestedScrollInProgress and never move the
     * content, so over-scroll comes only from the touch path.
     */
    public final boolean forceHandleEventMode;
    /**
     * Set to -1 in the constructor; startSpring's hover branch needs a value of at least 1.
     */
    public final int hoverBottomThreshold;
    public boolean hoverAtBottom;
    public OnHoverBottomListener hoverBottomListener;
    /**
     * Ensures the hover listener fires once per hover period; setHoverAtBottom(false) clears it
     * and springs the content back.
     */
    public boolean hoverNotified;

    /**
     * True from onNestedScrollAccepted until onStopNestedScroll, unless forceHandleEventMode is
     * set; while true, all three touch methods defer to the default FrameLayout handling.
     */
    public boolean nestedScrollInProgress;
    /**
     * Whether the content was below rest after the last moveContentBy, so onHiddenChanged fires
     * only when that state flips.
     */
    public boolean pulledDown;
    /**
     * Set by getNestedChild to the last RecyclerView among the content child's direct children; it
     * is scrolled when a drag is handed back and when a refresh ends.
     */
    public RecyclerView recyclerView;
    public final ScrollDistanceHelper scrollDistanceHelper;
    public OnScrollChangeListener2 scrollChangeListener;
    /**
     * Holds scrollDistanceHelper.computeOffset for the current displacement; it is passed to the
     * scroll listener.
     */
    public int scrollOffset;
    public ScrollMode2 scrollMode;
    /**
     * Spring parameters shared with springController; startSpring changes its stiffness and target
     * before each start.
     */
    public final SpringAnimator springAnimator;
    /**
     * Spring animation built on the SCROLL_Y property; targets set in startSpring are absolute
     * scrollY values, so the header height is the rest position and 0 shows the whole header.
     */
    public final BubbleView5 springController;
    /**
     * Default stiffness. The snap-back branch of startSpring overwrites the animator with 10000,
     * and the other branches write this value back.
     */
    public float springStiffness;
    public OnRefreshListener refreshListener;
    /**
     * The requested refresh state; refreshTriggered becomes true only once the listener has
     * accepted the refresh.
     */
    public boolean refreshing;
    public boolean refreshTriggered;
    /**
     * Obtained on attach and recycled on detach, so it is null outside that window and every use
     * checks for null.
     */
    public VelocityTracker velocityTracker;

    /**
     * Springs back toward rest from any displacement. The direction comes from the sign of the
     * displacement, and the explicit zero velocity ignores the tracker.
     */
    public final void settleOverScroll() {
        if (getNestedScrollY() != 0) {
            startSpring(getNestedScrollY() < 0 ? -1 : 1, true, 0.0f, false);
        }
    }

    /**
     * Moves the content by i pixels of finger travel. The offset goes through
     * scrollDistanceHelper.clampOffset, so the resulting displacement may differ from i. It then
     * updates the refresh state, the header and the listener. Moves of 1 pixel or less are
     * dropped, so a 1 pixel jitter never reaches the helper or the listeners.
     */
    public final void moveContentBy(int i) {
        int abs = Math.abs(i);
        boolean z = true;
        if (abs <= 1) {
            return;
        }
        // Adds the raw move to the helper's offset for the current displacement; clampOffset then
        // maps it back to a displacement, and the header height is added to turn that into a
        // scrollY.
        this.scrollOffset = this.scrollDistanceHelper.computeOffset(getNestedScrollY()) + i;
        scrollTo(0, getHeaderHeight() + this.scrollDistanceHelper.clampOffset(this.scrollOffset, getNestedScrollY() + i, i > 0 ? 1 : -1));
        // In REFRESH mode, any pull below rest asks for a refresh at once; setRefreshingInternal
        // ignores repeat calls while refreshing is already true.
        if (getNestedScrollY() < 0 && this.scrollMode == ScrollMode2.REFRESH) {
            setRefreshingInternal(true, false);
        }
        // Recomputed from the position actually reached, so the listener receives an offset that
        // matches the clamped scroll rather than the requested one.
        this.scrollOffset = this.scrollDistanceHelper.computeOffset(getNestedScrollY());
        // Crossing from pulled down back to rest or above tells the header it is hidden. The else
        // branch tells it it is shown on the first move below rest; z carries the new pulledDown
        // value.
        if (getNestedScrollY() >= 0) {
            if (this.pulledDown) {
                NestedHeader nestedHeader = this.nestedHeader;
                if (nestedHeader != null) {
                    nestedHeader.onHiddenChanged(true);
                }
            }
            z = false;
        } else if (!this.pulledDown) {
            NestedHeader nestedHeader2 = this.nestedHeader;
            if (nestedHeader2 != null) {
                nestedHeader2.onHiddenChanged(false);
            }
        }
        this.pulledDown = z;
        NestedHeader nestedHeader3 = this.nestedHeader;
        if (nestedHeader3 != null) {
            nestedHeader3.onScrolled(getNestedScrollY(), false);
        }
        OnScrollChangeListener2 onScrollChangeListener2 = this.scrollChangeListener;
        if (onScrollChangeListener2 != null) {
            onScrollChangeListener2.onScrollChanged(getNestedScrollY(), this.scrollOffset, false);
        }
    }

    /**
     * Decides whether a touch move of (i, i2) should become an over-scroll drag; positive i2 means
     * the finger moved up. It matches the move rule in onInterceptTouchEvent. Example: with the
     * child at its end, nested Y 0 and i2 = 10 under ALWAYS or ONLY_BOTTOM, 0 + 10 > 0 returns
     * true.
     */
    public final boolean shouldHandleScroll(int i, int i2) {
        View childIfSingle = getNestedChild();
        if (childIfSingle != null) {
            // With the header held fully open during a refresh, any mostly vertical move is taken,
            // whatever the child can scroll.
            if (isRefreshingAtTop() && Math.abs(i2) > Math.abs(i)) {
                return true;
            }
            float f = i2;
            if (f > 0.0f) {
                // Moving the finger up over-scrolls the bottom only when the mode allows bottom
                // over-scroll and the child cannot scroll further down.
                switch (this.overScrollMode) {
                    case ALWAYS:
                    case ONLY_BOTTOM:
                        if (!childIfSingle.canScrollVertically(1) && getNestedScrollY() + i2 > 0) {
                            return true;
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
            // Moving the finger down over-scrolls the top only when top over-scroll is allowed and
            // the child is already at its top.
            if (f < -0.0f) {
                switch (this.overScrollMode) {
                    case ALWAYS:
                    case ONLY_TOP:
                        if (!childIfSingle.canScrollVertically(-1) && getNestedScrollY() + i2 < 0) {
                            return true;
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        return false;
    }

    public int activePointerId;
    public boolean contentScrollWhenRefreshDone;
    public boolean isDragging;
    public float maxOverScrollDistance;
    public int lastInterceptY;
    public int lastDownX;
    public int lastDownY;
    public int lastInterceptX;
    public final int[] nestedScrollConsumed;
    public NestedHeader nestedHeader;
    public OverScrollMode2 overScrollMode;
    public float flingVelocityY;
    public boolean refreshStarted;
    public float rubberBandCoefficient;
    public FadingEdgeProvider bottomFadingListener;

    public final void setOnHoverBottomListener(OnHoverBottomListener onHoverBottomListener) {
        this.hoverBottomListener = onHoverBottomListener;
    }

    /**
     * Finds the content child: the first child that is not a NestedHeader. With two children, the
     * header must be at index 0, and more than two throws. As a side effect, it caches a
     * RecyclerView found directly inside that child.
     */
    private final View getNestedChild() {
        if (getChildCount() == 0) {
            return null;
        }
        if (getChildCount() > 2) {
            throw new IllegalArgumentException("Spring layout just have one child view");
        }
        int childCount = getChildCount();
        int i = 0;
        if (childCount == 2) {
            if (!(getChildAt(0) instanceof NestedHeader)) {
                throw new IllegalArgumentException("Spring layout just have one child view");
            }
            if (getChildAt(1) instanceof NestedHeader) {
                throw new IllegalArgumentException("Header view must as first child");
            }
        }
        int childCount1 = getChildCount();
        // The loop runs up to childCount inclusive; getChildAt returns null past the end, so that
        // last pass falls through to the null return.
        if (childCount1 >= 0) {
            int i1 = 0;
            while (true) {
                View childAt = getChildAt(i1);
                if (!(childAt instanceof NestedHeader) && childAt != null) {
                    if (childAt instanceof ViewGroup) {
                        ViewGroup group = (ViewGroup) childAt;
                        int childCount2 = group.getChildCount();
                        // Scans every direct child, so with several RecyclerViews the last one
                        // wins; nested RecyclerViews deeper down are not found.
                        for (; i < childCount2; i++) {
                            if (group.getChildAt(i) instanceof RecyclerView) {
                                this.recyclerView = (RecyclerView) group.getChildAt(i);
                            }
                        }
                    }
                    return childAt;
                }
                if (i1 == childCount1) {
                    return null;
                }
                i1++;
            }
        }
        return null;
    }

    /**
     * The header's own reported height, not its measured height; 0 without a header, which makes
     * the rest scrollY 0.
     */
    public final int getHeaderHeight() {
        NestedHeader nestedHeader2 = this.nestedHeader;
        if (nestedHeader2 != null) {
            return nestedHeader2.getActualHeight();
        }
        return 0;
    }

    /**
     * Acts only on a change. Entering hover calls the listener once; leaving it clears the flag
     * and springs back with z false, so the spring cannot re-enter hover.
     */
    private final void setHoverAtBottom(boolean z) {
        if (this.hoverAtBottom == z) {
            return;
        }
        this.hoverAtBottom = z;
        int i = 1;
        if (z) {
            if (!this.hoverNotified) {
                this.hoverNotified = true;
                OnHoverBottomListener onHoverBottomListener = this.hoverBottomListener;
                if (onHoverBottomListener != null) {
                    onHoverBottomListener.onHoverBottom();
                }
            }
        } else if (this.hoverNotified) {
            this.hoverNotified = false;
            startSpring(getNestedScrollY() < 0 ? -1 : i, this.hoverAtBottom, 0.0f, false);
        }
    }

    /**
     * Displacement from rest: for example, with a 120 px header, a scrollY of 120 gives 0, and a
     * scrollY of 0 gives -120 (header fully pulled into view).
     */
    public final int getNestedScrollY() {
        return getScrollY() - getHeaderHeight();
    }

    /**
     * Starts the spring toward a target chosen from the state: i is the direction (negative when
     * pulled down, 0 does nothing), z allows the refresh and hover holds, f overrides the tracker
     * velocity, and z2 selects a refresh-and-open target. Any running spring is cancelled first,
     * so only one animation drives scrollY.
     */
    public final void startSpring(int i, boolean z, Float f, boolean z2) {
        cancelSpringAnimation();
        if (i != 0) {
            VelocityTracker tracker = this.velocityTracker;
            if (tracker != null) {
                // Velocity in pixels per second, capped by the last pre-fling velocity.
                tracker.computeCurrentVelocity(1000, this.flingVelocityY);
            }
            float floatValue;
            // An explicit velocity is used as given, without the sign correction below.
            if (f != null) {
                floatValue = f;
            } else {
                VelocityTracker tracker1 = this.velocityTracker;
                if (tracker1 != null) {
                    floatValue = tracker1.getYVelocity(this.activePointerId);
                } else {
                    floatValue = 0.0f;
                }
                // Make the velocity point back towards the rest position
                if (i < 0 ? floatValue > 0.0f : floatValue < 0.0f) {
                    floatValue = -floatValue;
                }
            }
            BubbleView5 controller = this.springController;
            // Holds the header open at scrollY 0 when pulled down past the full header height in
            // REFRESH mode. Example: header 120, nested Y -150 gives -150 < -120, so refresh. The
            // refreshStarted flag keeps this branch from running twice.
            if (i < 0 && this.scrollMode == ScrollMode2.REFRESH && z && (getNestedScrollY() < -getHeaderHeight() || this.refreshTriggered) && !this.refreshStarted) {
                controller.springAnimator.setStiffness(this.springStiffness);
                controller.springAnimator.targetPosition = 0.0f;
                if (!this.refreshTriggered) {
                    setRefreshingInternal(true, false);
                }
                this.refreshStarted = true;
            } else {
                int nestedScrollY = getNestedScrollY();
                int i2 = this.hoverBottomThreshold;
                // A hover hold happens only when the threshold is at least 1, the displacement has
                // reached it and z allows holds.
                if (1 <= i2 && i2 <= nestedScrollY && z) {
                    controller.springAnimator.setStiffness(this.springStiffness);
                    controller.springAnimator.targetPosition = (float) this.hoverBottomThreshold;
                    if (!this.hoverNotified) {
                        setHoverAtBottom(true);
                    }
                } else if (!z2) {
                    // The usual release: the target is rest at the header height, with a very
                    // stiff spring (10000 against the default 100), so the content snaps back
                    // quickly.
                    controller.springAnimator.targetPosition = (float) getHeaderHeight();
                    controller.springAnimator.setStiffness(10000.0f);
                } else {
                    controller.springAnimator.setStiffness(this.springStiffness);
                    controller.springAnimator.targetPosition = 0.0f;
                    setRefreshingInternal(true, false);
                }
            }
            // Half the measured finger velocity seeds the spring.
            controller.velocity = floatValue / 2.0f;
            getScrollY();
            controller.start();
        }
    }

    /**
     * Only a running animation is cancelled, so this is safe to call before every new spring or
     * drag.
     */
    public final void cancelSpringAnimation() {
        AnimatedProperty animation = this.springController;
        if (animation.running) {
            animation.cancel();
        }
    }

    /**
     * Never consumes a fling after the child; over-scroll from flings is started in onNestedScroll
     * instead.
     */
    @Override
    public final boolean onNestedFling(View view, float f, float f2, boolean z) {
        return false;
    }

    /**
     * Keeps the fling velocity as the cap for later velocity readings, then lets ancestors
     * pre-consume the fling.
     */
    @Override
    public final boolean onNestedPreFling(View view, float f, float f2) {
        this.flingVelocityY = f2;
        return dispatchNestedPreFling(f, f2);
    }

    /**
     * The legacy overload is treated as a touch-type (0) pre-scroll.
     */
    @Override
    public final void onNestedPreScroll(View view, int i, int i2, int[] iArr) {
        onNestedPreScroll(view, i, i2, iArr, 0);
    }

    /**
     * Before the child scrolls, this takes back any current displacement first, so the content
     * returns to rest before the child moves. It reports the amount in iArr[1] and moves only for
     * touch-type scrolls; fling-type calls report consumption without moving.
     */
    @Override
    public final void onNestedPreScroll(View view, int i, int i2, int[] iArr, int i3) {
        if (this.nestedScrollInProgress && !this.forceHandleEventMode) {
            if (getNestedScrollY() != 0) {
                int scrollY;
                // Consume at most what brings the content back to its rest position
                if (getNestedScrollY() < 0) {
                    // Clamps the move so the displacement stops at 0 instead of crossing it.
                    // Example: nested Y -30 and dy 50 gives -30 + 50 >= 0, so dy becomes 30 and
                    // the content returns exactly to rest.
                    if (getNestedScrollY() + i2 >= 0) {
                        scrollY = getNestedScrollY();
                        i2 = -scrollY;
                    }
                } else if (getNestedScrollY() + i2 <= 0) {
                    scrollY = getNestedScrollY();
                    i2 = -scrollY;
                }
                // If the content is pushed up and the child can still scroll down, the whole
                // displacement is consumed at once, so the child resumes scrolling from rest.
                if (getNestedScrollY() > 0 && view.canScrollVertically(1)) {
                    i2 = -getNestedScrollY();
                }
                iArr[1] = i2;
                if (i3 == 0) {
                    moveContentBy(i2);
                }
            }
            getNestedScrollY();
        }
    }

    /**
     * Turns the child's unconsumed scroll (i4) into over-scroll, but only at rest and only in an
     * allowed direction. Touch scrolls move the content directly. A fling (type 1) that still
     * consumed some distance (i2) starts the spring using the tracker velocity, with holds allowed
     * only while a refresh or hover is active.
     */
    public final void onNestedScroll(View view, int i, int i2, int i3, int i4, int i5, int[] iArr) {
        if (this.nestedScrollInProgress && !this.forceHandleEventMode && i4 != 0 && getNestedScrollY() == 0 && ((i4 < 0 ? this.overScrollMode == OverScrollMode2.ONLY_TOP : this.overScrollMode == OverScrollMode2.ONLY_BOTTOM) || this.overScrollMode == OverScrollMode2.ALWAYS)) {
            if (i5 == 0) {
                moveContentBy(i4);
            } else {
                boolean z = true;
                if (i5 == 1 && i2 != 0) {
                    startSpring(i4 < 0 ? -1 : 1, !this.refreshTriggered && !this.hoverNotified ? false : z, null, false);
                }
            }
        }
    }

    @Override
    public final void onNestedScrollAccepted(View view, View view2, int i) {
        onNestedScrollAccepted(view, view2, i, 0);
    }

    /**
     * Starts a vertical nested scroll upward with the same type, so ancestors keep receiving the
     * chain. A touch-type start cancels any running spring so the finger takes over the content.
     */
    @Override
    public final void onNestedScrollAccepted(View view, View view2, int i, int i2) {
        this.nestedScrollHelper.onNestedScrollAccepted(i, i2);
        this.childHelper.startNestedScroll(2, i2);
        if (!this.forceHandleEventMode) {
            this.nestedScrollInProgress = true;
        }
        if (i2 == 0 && this.nestedScrollInProgress) {
            cancelSpringAnimation();
        }
    }

    @Override
    public final boolean onStartNestedScroll(View view, View view2, int i) {
        return onStartNestedScroll(view, view2, i, 0);
    }

    /**
     * Accepts only vertical scrolls; bit 2 is the vertical scroll axis flag.
     */
    @Override
    public final boolean onStartNestedScroll(View view, View view2, int i, int i2) {
        getNestedScrollY();
        return (i & 2) != 0;
    }

    @Override
    public final void onStopNestedScroll(View view) {
        onStopNestedScroll(view, 0);
    }

    /**
     * Clears the in-progress flag so the touch path works again. Only the end of a touch-type
     * scroll settles the displacement; a fling end leaves any spring started by onNestedScroll
     * running.
     */
    @Override
    public final void onStopNestedScroll(View view, int i) {
        this.nestedScrollHelper.onNestedScrollStopped(i);
        this.nestedScrollInProgress = false;
        if (i == 0) {
            settleOverScroll();
        }
        stopNestedScroll(i);
    }

    /**
     * True when scrollY is 0, so the header is fully in view, while refreshing; the header must
     * have a non-zero height.
     */
    public final boolean isRefreshingAtTop() {
        return getScrollY() == 0 && this.refreshing && getHeaderHeight() > 0;
    }

    @Override
    public final boolean dispatchNestedFling(float f, float f2, boolean z) {
        return this.childHelper.dispatchNestedFling(f, f2, z);
    }

    @Override
    public final boolean dispatchNestedPreFling(float f, float f2) {
        return this.childHelper.dispatchNestedPreFling(f, f2);
    }

    @Override
    public final boolean dispatchNestedScroll(int i, int i2, int i3, int i4, int[] iArr) {
        return this.childHelper.dispatchNestedScroll(i, i2, i3, i4, iArr);
    }

    /**
     * Feeds every event to the velocity tracker, lets the children handle it first, and then
     * tracks drag state on the lastDown positions. That order means a child sees each move before
     * this layout may hand the gesture back. Any exception makes the method return false.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        try {
            VelocityTracker tracker = this.velocityTracker;
            if (tracker != null) {
                tracker.addMovement(motionEvent);
            }
            if (this.nestedScrollInProgress) {
                return super.dispatchTouchEvent(motionEvent);
            }
            boolean dispatchTouchEvent = super.dispatchTouchEvent(motionEvent);
            switch (motionEvent.getActionMasked()) {
                // On down, the parent is told not to intercept, so this layout keeps the gesture
                // to decide on over-scroll itself.
                case 0: {
                    this.lastDownY = DimensionUtils2.toIntPosition(motionEvent.getY());
                    this.lastDownX = DimensionUtils2.toIntPosition(motionEvent.getX());
                    this.activePointerId = motionEvent.getPointerId(0);
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    break;
                }
                case 1:
                case 3: {
                    ViewParent parent2 = getParent();
                    if (parent2 != null) {
                        parent2.requestDisallowInterceptTouchEvent(false);
                    }
                    break;
                }
                // A new finger becomes the active pointer, and deltas restart from its position.
                case 5:
                    this.activePointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
                    this.lastDownY = DimensionUtils2.toIntPosition(motionEvent.getY(motionEvent.getActionIndex()));
                    this.lastDownX = DimensionUtils2.toIntPosition(motionEvent.getX(motionEvent.getActionIndex()));
                    break;
                // If the active finger lifts, tracking moves to the other of the first two
                // pointers: index 1 when index 0 lifted, otherwise index 0.
                case 6: {
                    int actionIndex = motionEvent.getActionIndex();
                    if (actionIndex == motionEvent.findPointerIndex(this.activePointerId)) {
                        int i = actionIndex == 0 ? 1 : 0;
                        this.activePointerId = motionEvent.getPointerId(i);
                        this.lastDownY = DimensionUtils2.toIntPosition(motionEvent.getY(i));
                        this.lastDownX = DimensionUtils2.toIntPosition(motionEvent.getX(i));
                    }
                    break;
                }
                case 2: {
                    int findPointerIndex = motionEvent.findPointerIndex(this.activePointerId);
                    // An active pointer missing from this event stops handling and returns false.
                    if (findPointerIndex < 0) {
                        return false;
                    }
                    int intPosition = DimensionUtils2.toIntPosition(motionEvent.getY(findPointerIndex));
                    int i2 = this.lastDownY - intPosition;
                    this.lastDownY = intPosition;
                    int intPosition2 = DimensionUtils2.toIntPosition(motionEvent.getX(findPointerIndex));
                    int i3 = this.lastDownX - intPosition2;
                    this.lastDownX = intPosition2;
                    // A move that should over-scroll resets the offset and clears this layout's
                    // own disallow-intercept flag, so onInterceptTouchEvent can claim later
                    // events. That call also passes false up the tree, so the parent is disallowed
                    // again right after.
                    if (!this.isDragging && shouldHandleScroll(i3, i2)) {
                        this.scrollOffset = 0;
                        requestDisallowInterceptTouchEvent(false);
                        View nestedChild = getNestedChild();
                        // Only when pulling down and the child's own scrollY is below the move is
                        // the content moved by their sum.
                        if (nestedChild != null && i2 < 0 && nestedChild.getScrollY() < i2) {
                            moveContentBy(nestedChild.getScrollY() + i2);
                        }
                        ViewParent parent3 = getParent();
                        if (parent3 != null) {
                            parent3.requestDisallowInterceptTouchEvent(true);
                        }
                    } else if (this.isDragging) {
                        ViewParent parent4 = getParent();
                        if (parent4 != null) {
                            parent4.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    if (this.isDragging) {
                        View nestedChild;
                        // Hands the gesture back when the next position would be pushed up while
                        // the child can scroll down, or pulled down while it can scroll up. In
                        // every other case, dragging continues.
                        if (getNestedScrollY() + i2 <= 0 || (nestedChild = getNestedChild()) == null
                                || !nestedChild.canScrollVertically(1)) {
                            if (getNestedScrollY() + i2 >= 0) {
                                return dispatchTouchEvent;
                            }
                            View nestedChild2 = getNestedChild();
                            if (nestedChild2 == null || !nestedChild2.canScrollVertically(-1)) {
                                return dispatchTouchEvent;
                            }
                        }
                        // The child can scroll again: hand the gesture back to it
                        this.isDragging = false;
                        // With contentScrollWhenRefreshDone, the RecyclerView is scrolled by the
                        // displacement being dropped, so the visible items stay put while the
                        // layout jumps to rest. Failures are reported, not rethrown.
                        if (this.contentScrollWhenRefreshDone) {
                            int nestedScrollY = getNestedScrollY();
                            try {
                                RecyclerView recyclerView2 = this.recyclerView;
                                if (recyclerView2 != null) {
                                    recyclerView2.scrollBy(0, nestedScrollY);
                                }
                            } catch (Exception e) {
                                ExceptionMonitor.report(e);
                            }
                        }
                        scrollTo(0, getHeaderHeight());
                        // The children get a synthetic cancel and then a down at the current
                        // point, so the child ends its old gesture and starts a fresh one from
                        // here.
                        super.dispatchTouchEvent(MotionEvent.obtain(motionEvent.getDownTime(), motionEvent.getEventTime(), 3,
                                motionEvent.getX(), motionEvent.getY(), motionEvent.getMetaState()));
                        super.dispatchTouchEvent(MotionEvent.obtain(motionEvent.getDownTime(), motionEvent.getEventTime(), 0,
                                motionEvent.getX(), motionEvent.getY(), motionEvent.getMetaState()));
                        return dispatchTouchEvent;
                    }
                    break;
                }
                default:
                    break;
            }
            return dispatchTouchEvent;
        } catch (Exception e3) {
            return false;
        }
    }

    /**
     * Returns full strength while scrollY is below the header height (content pulled down).
     * Otherwise it is 1 only when a provider is set and reports a positive strength.
     */
    @Override
    public float getBottomFadingEdgeStrength() {
        int scrollY = getScrollY();
        NestedHeader nestedHeader2 = this.nestedHeader;
        if (scrollY >= (nestedHeader2 != null ? nestedHeader2.getActualHeight() : 0)) {
            FadingEdgeProvider fadingEdgeProvider = this.bottomFadingListener;
            float f = 0.0f;
            if (fadingEdgeProvider == null || !(fadingEdgeProvider.getBottomFadingEdgeStrength() > 0.0f)) {
                return f;
            }
        }
        return 1.0f;
    }

    public final FadingEdgeProvider getBottomFadingListener() {
        return this.bottomFadingListener;
    }

    public final boolean getContentScrollWhenRefreshDone() {
        return this.contentScrollWhenRefreshDone;
    }

    public final float getMaxOverScrollDistance() {
        return this.maxOverScrollDistance;
    }

    public final NestedHeader getNestedHeader() {
        return this.nestedHeader;
    }

    public final OverScrollMode2 getSpringOverScrollMode() {
        return this.overScrollMode;
    }

    public final float getRubberBandCoefficient() {
        return this.rubberBandCoefficient;
    }

    public final ScrollMode2 getScrollMode() {
        return this.scrollMode;
    }

    public final float getSpringStiffness() {
        return this.springStiffness;
    }

    /**
     * Full strength only while the content is pushed above rest; 0 at rest or when pulled down.
     */
    @Override
    public float getTopFadingEdgeStrength() {
        int scrollY = getScrollY();
        NestedHeader nestedHeader2 = this.nestedHeader;
        if (scrollY > (nestedHeader2 != null ? nestedHeader2.getActualHeight() : 0)) {
            return 1.0f;
        }
        return 0.0f;
    }

    /**
     * Puts the content at rest with the header hidden, and gets a tracker for this attachment.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        scrollTo(0, getHeaderHeight());
        this.velocityTracker = VelocityTracker.obtain();
    }

    /**
     * Releases the tracker, stops any spring, and clears the field so later touch events skip
     * velocity tracking.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        VelocityTracker tracker = this.velocityTracker;
        if (tracker != null) {
            tracker.recycle();
        }
        cancelSpringAnimation();
        this.velocityTracker = null;
    }

    /**
     * Decides whether this layout takes the gesture from its children and returns isDragging. It
     * does nothing while a nested scroll runs, leaving over-scroll to the nested callbacks. Any
     * exception leaves isDragging unchanged.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        try {
            if (this.nestedScrollInProgress) {
                return false;
            }
            int i = 0;
            boolean z = true;
            switch (motionEvent.getActionMasked()) {
                case 0:
                    // A down while the content is displaced, for example mid-spring, intercepts at
                    // once so the finger grabs the moving content. With the header held open by a
                    // refresh, the child gets the touch instead.
                    this.isDragging = getNestedScrollY() == 0 ? false : z;
                    if (isRefreshingAtTop()) {
                        this.isDragging = false;
                    }
                    this.activePointerId = motionEvent.getPointerId(0);
                    this.lastInterceptY = DimensionUtils2.toIntPosition(motionEvent.getY());
                    this.lastInterceptX = DimensionUtils2.toIntPosition(motionEvent.getX());
                    break;
                case 1:
                // Release ends the drag and springs the content back from wherever it is.
                case 3:
                    this.isDragging = false;
                    this.lastInterceptY = 0;
                    this.lastInterceptX = 0;
                    settleOverScroll();
                    break;
                case 5:
                    this.activePointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
                    this.lastInterceptY = DimensionUtils2.toIntPosition(motionEvent.getY(motionEvent.getActionIndex()));
                    this.lastInterceptX = DimensionUtils2.toIntPosition(motionEvent.getX(motionEvent.getActionIndex()));
                    break;
                case 6:
                    if (motionEvent.getPointerId(motionEvent.getActionIndex()) == this.activePointerId) {
                        if (motionEvent.getActionIndex() == 0) {
                            i = 1;
                        }
                        this.activePointerId = motionEvent.getPointerId(i);
                        this.lastInterceptY = DimensionUtils2.toIntPosition(motionEvent.getY(i));
                        this.lastInterceptX = DimensionUtils2.toIntPosition(motionEvent.getX(i));
                    }
                    break;
                case 2: {
                    View childIfSingle = getNestedChild();
                    if (childIfSingle != null) {
                        int findPointerIndex = motionEvent.findPointerIndex(this.activePointerId);
                        if (findPointerIndex < 0) {
                            return false;
                        }
                        int intPosition = DimensionUtils2.toIntPosition(motionEvent.getY(findPointerIndex));
                        int i2 = this.lastInterceptY - intPosition;
                        this.lastInterceptY = intPosition;
                        int intPosition2 = DimensionUtils2.toIntPosition(motionEvent.getX(findPointerIndex));
                        int i3 = this.lastInterceptX - intPosition2;
                        this.lastInterceptX = intPosition2;
                        // Only mostly vertical moves can change isDragging; a horizontal move
                        // leaves the previous decision in place.
                        if (Math.abs(i2) > Math.abs(i3)) {
                            if (isRefreshingAtTop()) {
                                this.isDragging = true;
                            } else if (i2 > 0) {
                                switch (this.overScrollMode) {
                                    case ALWAYS:
                                    case ONLY_BOTTOM:
                                        // Same rule as shouldHandleScroll; i doubles as the result
                                        // flag. Example: nested Y 0, i2 = 8 and the child at its
                                        // end gives 8 > 0, so dragging starts.
                                        if (!childIfSingle.canScrollVertically(1) && getNestedScrollY() + i2 > 0) {
                                            i = 1;
                                        }
                                        break;
                                    default:
                                        break;
                                }
                                this.isDragging = i != 0;
                            } else if (i2 < 0) {
                                switch (this.overScrollMode) {
                                    case ALWAYS:
                                    case ONLY_TOP:
                                        if (!childIfSingle.canScrollVertically(-1) && getNestedScrollY() + i2 < 0) {
                                            i = 1;
                                        }
                                        break;
                                    default:
                                        break;
                                }
                                this.isDragging = i != 0;
                            }
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        } catch (Exception e) {
        }
        return this.isDragging;
    }

    /**
     * Places the header at the top with its reported height and the content right below it. Parent
     * bounds, padding and gravity are ignored, which is why the header height is the resting
     * scrollY.
     */
    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        int headerHeight = getHeaderHeight();
        NestedHeader nestedHeader2 = this.nestedHeader;
        View view;
        if (nestedHeader2 instanceof View) {
            view = (View) nestedHeader2;
        } else {
            view = null;
        }
        if (view != null) {
            view.layout(0, 0, view.getMeasuredWidth(), headerHeight);
        }
        View childIfSingle = getNestedChild();
        if (childIfSingle != null) {
            childIfSingle.layout(0, headerHeight, childIfSingle.getMeasuredWidth(), childIfSingle.getMeasuredHeight() + headerHeight);
        }
    }

    /**
     * Sets the refresh state. Turning on asks the listener first and undoes the change if the
     * listener refuses. Turning off, after a triggered refresh, resets the header and either posts
     * to the RecyclerView or springs back. A call with the current value does nothing, so repeated
     * calls from moveContentBy are cheap.
     */
    public final void setRefreshingInternal(boolean z, boolean z2) {
        if (this.refreshing == z) {
            return;
        }
        this.refreshing = z;
        int i = 1;
        if (z) {
            if (!this.refreshTriggered) {
                OnRefreshListener onRefreshListener = this.refreshListener;
                Boolean bool = null;
                if (onRefreshListener != null) {
                    // The listener is cast to PublicScreenPresenter, so any other
                    // OnRefreshListener type throws ClassCastException here.
                    PublicScreenPresenter presenter = (PublicScreenPresenter) onRefreshListener;
                    boolean started;
                    // A load already started refuses the refresh; otherwise, the request is issued
                    // if none is pending, listeners are prepared, and the view is scrolled to its
                    // bottom.
                    if (presenter.loadStarted) {
                        started = false;
                    } else {
                        RefreshStateHolder refreshStateHolder = presenter.refreshState;
                        if (!refreshStateHolder.done) {
                            if (!refreshStateHolder.hasPendingRequest()) {
                                refreshStateHolder.done = false;
                                RefreshCallbackHolder refreshCallbackHolder = refreshStateHolder.callbackHolder;
                                if (refreshCallbackHolder != null) {
                                    RefreshRequest refreshRequest = new RefreshRequest(EmptyMessageList.INSTANCE, refreshStateHolder.hasPendingRequest(), refreshStateHolder.currentState());
                                    ((PublicScreenPresenter) refreshCallbackHolder).handleRefreshRequest(refreshRequest);
                                }
                            }
                            LifecycleOwner lifecycleOwner = refreshStateHolder.lifecycleOwner;
                            if (lifecycleOwner != null) {
                                LiveUtilsKt.launchInLifecycle(lifecycleOwner, null, new RefreshTask3(refreshStateHolder, null), 3);
                            }
                        }
                        for (MessageListener7 listener : (ArrayList<MessageListener7>) (ArrayList) presenter.listenerHolder.listeners) {
                            listener.onPrepare();
                        }
                        presenter.loadStarted = true;
                        ((PublicScreenView) presenter.mView).scrollToBottom();
                        started = true;
                    }
                    bool = started;
                }
                // A refused refresh restores refreshing to false and leaves the header and
                // triggered flag alone.
                if (LiveUtilsKt.isFalse(bool)) {
                    this.refreshing = false;
                    return;
                }
                this.refreshTriggered = true;
                NestedHeader nestedHeader2 = this.nestedHeader;
                if (nestedHeader2 != null) {
                    nestedHeader2.setRefreshing(true);
                }
            }
        } else if (this.refreshTriggered) {
            this.refreshTriggered = false;
            NestedHeader nestedHeader3 = this.nestedHeader;
            if (nestedHeader3 != null) {
                nestedHeader3.setRefreshing(false);
            }
            // The spring is cancelled before choosing how to leave the refresh, so the held-open
            // animation does not keep running.
            cancelSpringAnimation();
            // z2 with contentScrollWhenRefreshDone posts work to the RecyclerView instead of
            // springing. Otherwise the content springs back, with zero velocity and no holds,
            // unless a finger is still dragging it.
            if (this.contentScrollWhenRefreshDone && z2) {
                RecyclerView recyclerView2 = this.recyclerView;
                if (recyclerView2 != null) {
                    HandlerHook.viewPost(recyclerView2, new ARunnableS9S0111000_32(this, 0));
                }
            } else if (!this.isDragging) {
                startSpring(getNestedScrollY() < 0 ? -1 : i, false, 0.0f, false);
            }
        }
    }

    /**
     * Both shorter overloads forward with the scratch array, and the five-argument one forces
     * touch type 0.
     */
    @Override
    public final void onNestedScroll(View view, int i, int i2, int i3, int i4, int i5) {
        onNestedScroll(view, i, i2, i3, i4, i5, this.nestedScrollConsumed);
    }

    @Override
    public final void onNestedScroll(View view, int i, int i2, int i3, int i4) {
        onNestedScroll(view, i, i2, i3, i4, 0, this.nestedScrollConsumed);
    }

    public final void setBottomFadingListener(FadingEdgeProvider fadingEdgeProvider) {
        this.bottomFadingListener = fadingEdgeProvider;
    }

    public final void setContentScrollWhenRefreshDone(boolean z) {
        this.contentScrollWhenRefreshDone = z;
    }

    /**
     * Values below 1 throw. The spring's scrollY bounds follow the distance: for example, a
     * distance of 2000 and a 120 px header give a minimum of -1999 and a maximum of 2119.
     */
    public final void setMaxOverScrollDistance(float f) {
        if (f < 1.0f) {
            throw new IllegalStateException("maxOverScrollDistance must >= 1");
        }
        this.maxOverScrollDistance = f;
        this.scrollDistanceHelper.maxDistance = f;
        AnimatedProperty animation = this.springController;
        if (animation != null) {
            animation.maxValue = f - 1 + getHeaderHeight();
        }
        AnimatedProperty animation1 = this.springController;
        if (animation1 != null) {
            animation1.minValue = -this.maxOverScrollDistance + 1;
        }
    }

    /**
     * Replaces the header. The old header child is removed, and a running spring is stopped at
     * scrollY 0. A header that is not a View, including null, turns refresh off and leaves no
     * header. Otherwise the new header is added first, the spring's upper bound and rest scroll
     * are updated, and the header gets the current refresh state.
     */
    public final void setNestedHeader(NestedHeader nestedHeader2) {
        this.nestedHeader = nestedHeader2;
        int childCount = getChildCount();
        if (childCount >= 0) {
            int i2 = 0;
            while (true) {
                if (getChildAt(i2) instanceof NestedHeader) {
                    RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null);
                    removeViewAt(i2);
                    break;
                }
                if (i2 == childCount) {
                    break;
                }
                i2++;
            }
        }
        if (this.springController.running) {
            cancelSpringAnimation();
            scrollTo(0, 0);
        }
        if (!(nestedHeader2 instanceof View)) {
            this.nestedHeader = null;
            setRefreshingInternal(false, false);
            this.refreshTriggered = false;
            scrollTo(0, 0);
            return;
        }
        NestedHeader nestedHeader3;
        // Width -1 is MATCH_PARENT; the height is the header's reported height, matching what
        // onLayout uses.
        addView((View) this.nestedHeader, 0, new ViewGroup.LayoutParams(-1, (nestedHeader3 = this.nestedHeader) != null ? nestedHeader3.getActualHeight() : 0));
        this.springController.maxValue = this.maxOverScrollDistance - 1 + nestedHeader2.getActualHeight();
        NestedHeader nestedHeader4 = this.nestedHeader;
        scrollTo(0, nestedHeader4 != null ? nestedHeader4.getActualHeight() : 0);
        NestedHeader nestedHeader5 = this.nestedHeader;
        if (nestedHeader5 != null) {
            nestedHeader5.setRefreshing(this.refreshing);
        }
    }

    public final void setOnHoverBottomListener(Function0<Unit> function0) {
        this.hoverBottomListener = new HoverBottomAdapter(function0);
    }

    public final void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.refreshListener = onRefreshListener;
    }

    public final void setOnScrollChangeListener(ThreeArgCallback<? super Integer, ? super Integer, ? super Boolean, Unit> function3) {
        this.scrollChangeListener = new ScrollChangeAdapter3(function3);
    }

    public final void setOnScrollChangeListener(OnScrollChangeListener2 onScrollChangeListener2) {
        this.scrollChangeListener = onScrollChangeListener2;
    }

    public final void setOverScrollMode(OverScrollMode2 mode) {
        this.overScrollMode = mode;
    }

    /**
     * Public requests never take the post-to-RecyclerView path when a refresh ends, because z2 is
     * always false here.
     */
    public final void setRefreshing(boolean z) {
        setRefreshingInternal(z, false);
    }

    /**
     * Stored here and on the distance helper, which uses it when mapping moves to offsets.
     */
    public final void setRubberBandCoefficient(float f) {
        this.rubberBandCoefficient = f;
        this.scrollDistanceHelper.rubberBandCoefficient = f;
    }

    public final void setScrollMode(ScrollMode2 mode) {
        this.scrollMode = mode;
    }

    /**
     * Updates the shared animator at once, but startSpring overwrites the stiffness per branch on
     * each start.
     */
    public final void setSpringStiffness(float f) {
        this.springStiffness = f;
        this.springAnimator.setStiffness(f);
    }

    @Override
    public final boolean startNestedScroll(int i) {
        return this.childHelper.startNestedScroll(i, 0);
    }

    @Override
    public final void stopNestedScroll() {
        stopNestedScroll(0);
    }

    @Override
    public final void stopNestedScroll(int i) {
        this.childHelper.stopNestedScroll(i);
    }

    /**
     * Handles moves that this layout intercepted, or that no child consumed, by moving the content
     * by the vertical delta. It shares the lastIntercept positions with onInterceptTouchEvent, so
     * deltas continue from the move that started the drag. It returns isDragging, so a down that
     * merely reaches here is not claimed unless already dragging.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        try {
            if (this.nestedScrollInProgress) {
                return super.onTouchEvent(motionEvent);
            }
            int i = 0;
            switch (motionEvent.getActionMasked()) {
                case 0:
                    this.activePointerId = motionEvent.getPointerId(0);
                    this.lastInterceptY = DimensionUtils2.toIntPosition(motionEvent.getY());
                    this.lastInterceptX = DimensionUtils2.toIntPosition(motionEvent.getX());
                    // A finger landing on the content stops any spring so it can be grabbed
                    // mid-flight.
                    cancelSpringAnimation();
                    break;
                case 1:
                case 3:
                    this.isDragging = false;
                    this.lastInterceptY = 0;
                    this.lastInterceptX = 0;
                    settleOverScroll();
                    break;
                case 5:
                    this.activePointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
                    this.lastInterceptY = DimensionUtils2.toIntPosition(motionEvent.getY(motionEvent.getActionIndex()));
                    this.lastInterceptX = DimensionUtils2.toIntPosition(motionEvent.getX(motionEvent.getActionIndex()));
                    break;
                case 6:
                    if (motionEvent.getPointerId(motionEvent.getActionIndex()) == this.activePointerId) {
                        if (motionEvent.getActionIndex() == 0) {
                            i = 1;
                        }
                        this.activePointerId = motionEvent.getPointerId(i);
                        this.lastInterceptY = DimensionUtils2.toIntPosition(motionEvent.getY(i));
                        this.lastInterceptX = DimensionUtils2.toIntPosition(motionEvent.getX(i));
                    }
                    break;
                case 2: {
                    int findPointerIndex = motionEvent.findPointerIndex(this.activePointerId);
                    if (findPointerIndex < 0) {
                        return false;
                    }
                    int intPosition = DimensionUtils2.toIntPosition(motionEvent.getY(findPointerIndex));
                    int i2 = this.lastInterceptY - intPosition;
                    this.lastInterceptY = intPosition;
                    moveContentBy(i2);
                    break;
                }
                default:
                    break;
            }
        } catch (Exception e) {
        }
        return this.isDragging;
    }

    /**
     * Sets defaults, builds the spring on the SCROLL_Y property, and reads the layout attributes.
     * The bounds use a header height of 0 here because no header is set yet; setNestedHeader
     * raises the upper bound later.
     */
    public NestedSpringLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        setWillNotDraw(false);
        this.nestedScrollConsumed = new int[2];
        OverScrollMode2 overScrollMode2 = OverScrollMode2.NONE;
        this.overScrollMode = overScrollMode2;
        ScrollMode2 scrollMode2 = ScrollMode2.NONE;
        this.scrollMode = scrollMode2;
        this.scrollDistanceHelper = new ScrollDistanceHelper();
        this.maxOverScrollDistance = 2000.0f;
        this.rubberBandCoefficient = 0.55f;
        SpringAnimator springAnimator2 = new SpringAnimator();
        // A damping ratio of 1.0, with a rest target of 0 until startSpring sets a real target.
        springAnimator2.setDampingRatio(1.0f);
        springAnimator2.targetPosition = 0.0f;
        this.springAnimator = springAnimator2;
        this.springStiffness = 100.0f;
        BubbleView5 bubbleView5 = new BubbleView5(this, AnimatedProperty.SCROLL_Y);
        bubbleView5.springAnimator = this.springAnimator;
        this.springAnimator.setStiffness(this.springStiffness);
        float maxDistance = this.maxOverScrollDistance;
        float one = 1;
        bubbleView5.minValue = -maxDistance + one;
        bubbleView5.maxValue = maxDistance - one + getHeaderHeight();
        // Start and end callbacks take this layout so they can react to the spring's lifecycle.
        bubbleView5.setOnStart(new SpringStartAction(this));
        bubbleView5.setOnEnd(new SpringEndAction(this));
        this.springController = bubbleView5;
        this.hoverBottomThreshold = -1;
        if (getChildCount() > 1) {
            throw new IllegalArgumentException("Spring layout just have one child view");
        }
        this.nestedScrollHelper = new NestedScrollParentHelper();
        this.childHelper = new FlingHelper(this);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R$styleable.LiveMessageSpringLayout, 0, 0);
        // Attribute value 1 selects REFRESH; any other value keeps NONE.
        this.scrollMode = obtainStyledAttributes.getInt(R$styleable.LiveMessageSpringLayout_live_scrollMode, 0) == 1 ? ScrollMode2.REFRESH : scrollMode2;
        // The over-scroll attribute defaults to 3. Value 1 gives ONLY_TOP and 2 gives ONLY_BOTTOM;
        // 0, 3 and any other value keep NONE, so ALWAYS is set only through setOverScrollMode.
        int i = obtainStyledAttributes.getInt(R$styleable.LiveMessageSpringLayout_live_overScrollMode, 3);
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    overScrollMode2 = OverScrollMode2.ONLY_BOTTOM;
                }
            } else {
                overScrollMode2 = OverScrollMode2.ONLY_TOP;
            }
        }
        this.overScrollMode = overScrollMode2;
        this.forceHandleEventMode = obtainStyledAttributes.getBoolean(R$styleable.LiveMessageSpringLayout_live_forceHandleEventMode, false);
        obtainStyledAttributes.recycle();
    }
}
