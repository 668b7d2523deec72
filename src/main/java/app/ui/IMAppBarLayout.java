/*
 * Implements a vertical LinearLayout header that a coordinating parent slides up and back down in
 * step with a nested scrolling sibling. The layout works out its scroll ranges from each child's
 * scrollFlags and caches them, shifts its children down by the top system inset, and publishes
 * collapsible and lifted drawable states that drive elevation. The nested Behavior turns
 * nested-scroll, fling, layout and save/restore callbacks from the CoordinatorParent into one
 * header offset through setHeaderTopBottomOffset, snaps or animates that offset, and notifies
 * offset listeners. ScrollingViewBehavior keeps the scrolling sibling just below the header and
 * collapses the header when the sibling asks for an off-screen rectangle. Expand and collapse
 * requests are stored in pendingAction by applyExpanded and cleared by the next
 * Behavior.onLayoutChild.
 */
package app.ui;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import androidx.customview.view.AbsSavedState;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.aweme.im.common.widget.appbar.IMHeaderBehavior;
import com.ss.android.ugc.aweme.im.common.widget.appbar.IMHeaderScrollingViewBehavior;
import com.ss.android.ugc.tiktok.lite.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import support.ViewTouchHelper;

public final class IMAppBarLayout extends LinearLayout implements AppBarLayoutHost {
    /**
     * When true, lifted follows the scrolling sibling's scrollY and not the header offset, and
     * hasCollapsibleChild is forced on in onLayout.
     */
    public boolean liftOnScroll;
    /**
     * Created lazily by addListener and left null until the first listener arrives, so
     * dispatchOffsetChanged has to handle null.
     */
    public List<OffsetCallback<?>> listeners;
    /**
     * The three range caches use -1 for "not computed". onMeasure and onLayout reset them, and a
     * real value, including 0, stays cached until the next reset.
     */
    public int totalScrollRange = -1;
    public int downNestedPreScrollRangeCache = -1;
    public int downNestedScrollRangeCache = -1;
    /**
     * Feeds the lifted drawable states in onCreateDrawableState. Every writer calls
     * refreshDrawableState after changing it.
     */
    public boolean lifted;
    public boolean hasCollapsibleChild;
    /**
     * Holds the bit set from applyExpanded and is read and then cleared by Behavior.onLayoutChild.
     */
    public int pendingAction;
    /**
     * Reused four-slot buffer for the extra drawable states, so onCreateDrawableState does not
     * allocate on each call.
     */
    public int[] drawableStateBuffer;
    /**
     * Source of the top inset. While it is null the inset reads as 0 in every range calculation.
     */
    public WindowInsetsHolder windowInsets;
    /**
     * Set in onLayout when any child has a scrollInterpolator. It lets setHeaderTopBottomOffset
     * skip the per-child interpolation search in the common case.
     */
    public boolean hasCustomInterpolatedChild;

    /**
     * Holds the header's scroll position as two parts: the offset really applied to the view, and
     * pendingOffset. Their sum, returned by getTopBottomOffsetForScrollingSibling, is the logical
     * offset, which runs from 0 (fully shown) down to minus the total scroll range.
     */
    public static class Behavior extends IMHeaderBehavior {
        /**
         * Created once and reused. Every new animation or a nested scroll start cancels it first,
         * so two animations never fight over the offset.
         */
        public ValueAnimator offsetAnimator;
        /**
         * Gap between the logical offset and the offset applied to the view. It is nonzero only
         * while a child's scroll interpolator changes how far the view moves.
         */
        public int pendingOffset;
        /**
         * Type of the most recent onStartNestedScroll (0 touch, 1 non-touch), used by
         * onStopNestedScroll to decide whether to snap.
         */
        public int lastNestedScrollType;
        /**
         * Weak so the behavior does not keep a detached scrolling view alive. canDragView reads it
         * to refuse header drags while that view can still scroll.
         */
        public WeakReference<View> lastNestedScrollingChild;
        /**
         * Restored scroll position waiting for the next onLayoutChild. -1 means nothing to
         * restore.
         */
        public int firstVisibleChildIndex = -1;
        public float firstVisibleChildPercentageShown;
        public boolean firstVisibleChildAtMinimumHeight;

        /**
         * Carries the first-visible-child position across recreation. The parcel constructor and
         * writeToParcel must read and write the same fields in the same order (int, float, byte),
         * or the restored values shift.
         */
        public static final class SavedState
                extends AbsSavedState {
            public static final SavedStateCompanion Companion = new SavedStateCompanion();
            public static final Parcelable.ClassLoaderCreator<SavedState> CREATOR = new SavedStateCreator();

            public int firstVisibleChildIndex;
            public float firstVisibleChildPercentageShown;
            public boolean firstVisibleChildAtMinimumHeight;

            public SavedState(Parcel parcel, ClassLoader classLoader) {
                super(parcel, classLoader);
                this.firstVisibleChildIndex = parcel.readInt();
                this.firstVisibleChildPercentageShown = parcel.readFloat();
                // A boolean is stored as one byte, and any nonzero byte reads back as true.
                this.firstVisibleChildAtMinimumHeight = parcel.readByte() != 0;
            }

            public SavedState(Parcelable parcelable) {
                super(parcelable);
            }

            @Override
            public final void writeToParcel(Parcel parcel, int i) {
                super.writeToParcel(parcel, i);
                parcel.writeInt(this.firstVisibleChildIndex);
                parcel.writeFloat(this.firstVisibleChildPercentageShown);
                parcel.writeByte(this.firstVisibleChildAtMinimumHeight ? (byte) 1 : 0);
            }
        }

        public Behavior() {}

        public Behavior(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
        }

        /**
         * Finds the first child whose span contains the absolute offset and decides from it
         * whether the header should look lifted. i2 is the direction (-1 toward collapse, 1 toward
         * expand, 0 for layout). When z is true the drawables always jump to the new state without
         * animation. When it is false they jump only if lifted changed and the first dependent
         * with a ScrollingViewBehavior has a nonzero overlapTop.
         */
        public static void updateAppBarDrawableState(CoordinatorParent coordinatorParent,
                                                     IMAppBarLayout iMAppBarLayout,
                                                     int i,
                                                     int i2,
                                                     boolean z) {
            int abs = Math.abs(i);
            int childCount = iMAppBarLayout.getChildCount();
            for (int i3 = 0; i3 < childCount; i3++) {
                View view = iMAppBarLayout.getChildAt(i3);
                // A child is matched only while the offset lies inside its own top..bottom span,
                // and the method returns after the first match.
                if (abs < view.getTop() || abs > view.getBottom()) {
                    continue;
                }
                int scrollFlags = ((AppBarLayoutParams) view.getLayoutParams()).scrollFlags;
                boolean z2;
                // Without flag bit 1 the child never counts as lifted.
                if ((scrollFlags & 1) != 0) {
                    int minimumHeight = view.getMinimumHeight();
                    // While moving toward expand with bit 4 or 8 set, the child counts as lifted
                    // once the offset passes its bottom less minimum height and inset. For
                    // example, bottom 100, minimum 40 and inset 0 give lifted at offset -60 or
                    // lower.
                    if (i2 > 0 && (scrollFlags & 12) != 0) {
                        z2 = (-i) >= (view.getBottom() - minimumHeight) - iMAppBarLayout.getTopInset$im_common_saas_release();
                    } else {
                        z2 = (scrollFlags & 2) != 0
                                && (-i) >= (view.getBottom() - minimumHeight) - iMAppBarLayout.getTopInset$im_common_saas_release();
                    }
                } else {
                    z2 = false;
                }
                // With liftOnScroll on, the geometric result is replaced by whether the first
                // NestedScrollingContent sibling is scrolled away from its top.
                if (iMAppBarLayout.liftOnScroll) {
                    int childCount2 = coordinatorParent.getChildCount();
                    for (int i5 = 0; i5 < childCount2; i5++) {
                        View scrollingView = coordinatorParent.getChildAt(i5);
                        if (scrollingView instanceof NestedScrollingContent) {
                            z2 = scrollingView.getScrollY() > 0;
                            break;
                        }
                    }
                }
                boolean z3;
                if (iMAppBarLayout.lifted != z2) {
                    iMAppBarLayout.lifted = z2;
                    iMAppBarLayout.refreshDrawableState();
                    z3 = true;
                } else {
                    z3 = false;
                }
                if (!z) {
                    if (z3) {
                        List<View> dependents = coordinatorParent.getDependents(iMAppBarLayout);
                        int size = dependents.size();
                        for (int i6 = 0; i6 < size; i6++) {
                            CoordinatorBehavior behavior = ((CoordinatorLayoutParams) ListProtector.get(dependents, i6)
                                    .getLayoutParams()).behavior;
                            if (behavior instanceof ScrollingViewBehavior) {
                                if (((IMHeaderScrollingViewBehavior) behavior).overlapTop != 0) {
                                    iMAppBarLayout.jumpDrawablesToCurrentState();
                                }
                                // Only the first ScrollingViewBehavior dependent is checked before
                                // returning.
                                return;
                            }
                        }
                    }
                    return;
                }
                iMAppBarLayout.jumpDrawablesToCurrentState();
                return;
            }
        }

        /**
         * Moves the logical offset to i with a decelerating animation. With velocity fixed at
         * zero, the duration is (distance / header height + 1) × 150 ms, capped at 600. For
         * example, a distance of 200 on a 400-pixel header gives 225 ms.
         */
        public final void animateOffsetTo(CoordinatorParent coordinatorParent,
                                          IMAppBarLayout iMAppBarLayout, int i) {
            int distance = Math.abs(getTopBottomOffsetForScrollingSibling() - i);
            float velocity = Math.abs(0.0f);
            int duration = velocity > 0.0f ? Math.round(distance / velocity * 1000.0f) * 3
                    : (int) ((((float) distance) / iMAppBarLayout.getHeight() + 1.0f) * 150.0f);
            int topBottomOffsetForScrollingSibling = getTopBottomOffsetForScrollingSibling();
            // Already at the target, so any running animation is stopped and no new one starts.
            if (topBottomOffsetForScrollingSibling == i) {
                ValueAnimator valueAnimator3 = this.offsetAnimator;
                if (valueAnimator3 != null && valueAnimator3.isRunning()) {
                    valueAnimator3.cancel();
                }
                return;
            }
            if (this.offsetAnimator == null) {
                ValueAnimator valueAnimator = new ValueAnimator();
                valueAnimator.setInterpolator(new DecelerateInterpolator());
                // Each animation frame goes through setHeaderTopBottomOffset, so listeners,
                // drawable state and dependents update just as they do for a finger scroll.
                valueAnimator.addUpdateListener(animation -> setHeaderTopBottomOffset(coordinatorParent, iMAppBarLayout,
                        (Integer) animation.getAnimatedValue()));
                this.offsetAnimator = valueAnimator;
            } else {
                this.offsetAnimator.cancel();
            }
            ValueAnimator valueAnimator2 = this.offsetAnimator;
            if (valueAnimator2 != null) {
                valueAnimator2.setDuration(Math.min(duration, 600));
                // The animation always starts from the current logical offset, so a cancelled one
                // resumes smoothly from wherever it stopped.
                valueAnimator2.setIntValues(topBottomOffsetForScrollingSibling, i);
                valueAnimator2.start();
            }
        }

        /**
         * Applies scroll the target could not use itself. Only a negative (downward) leftover
         * pulls the header back into view, limited to [-downNestedScrollRange, 0]. A zero range
         * makes setHeaderTopBottomOffset do nothing.
         */
        public final void updateHeaderOffsetOnScroll(CoordinatorParent coordinator,
                                                     IMAppBarLayout child, View target,
                                                     int dyUnconsumed, int type) {
            boolean z;
            if (dyUnconsumed < 0) {
                int downNestedScrollRange = -child.getDownNestedScrollRange$im_common_saas_release();
                setHeaderTopBottomOffset(coordinator, child,
                        getTopBottomOffsetForScrollingSibling() - dyUnconsumed, downNestedScrollRange,
                        0);
                // During a non-touch (fling) scroll, the fling is stopped once the header is fully
                // expanded, because there is nothing left to reveal.
                if (type == 1 && getTopBottomOffsetForScrollingSibling() == 0) {
                    ViewTouchHelper.stopNestedFling(target);
                }
            }
            // Lift state follows the target's own scroll, not the header offset: lifted exactly
            // while the target is scrolled down from its top.
            if (child.liftOnScroll) {
                if (target.getScrollY() > 0) {
                    z = true;
                } else {
                    z = false;
                }
                if (child.lifted != z) {
                    child.lifted = z;
                    child.refreshDrawableState();
                }
            }
        }

        /**
         * Accepts only vertical nested scrolls, and then only if liftOnScroll is on or the header
         * can scroll and the scrolling child does not fit in the space left below the header.
         * Accepting cancels any snap animation so the finger takes over at once.
         */
        public boolean onStartNestedScroll(CoordinatorParent coordinator,
                                           IMAppBarLayout child,
                                           View directTargetChild, View target, int nestedScrollAxes,
                                           int type) {
            boolean z;
            if ((nestedScrollAxes & 2) != 0 && (child.liftOnScroll || child.getTotalScrollRange() != 0 && coordinator.getHeight() - directTargetChild.getHeight() <= child.getHeight())) {
                z = true;
                ValueAnimator valueAnimator = this.offsetAnimator;
                if (valueAnimator != null) {
                    valueAnimator.cancel();
                }
            } else {
                z = false;
            }
            // Clearing the previous target lets canDragView allow header drags again until this
            // scroll stops.
            this.lastNestedScrollingChild = null;
            this.lastNestedScrollType = type;
            return z;
        }

        @Override
        public boolean onStartNestedScroll(CoordinatorParent coordinatorParent,
                                           View view, View view2, View view3, int i, int i2) {
            return onStartNestedScroll(coordinatorParent, (IMAppBarLayout) view, view2, view3, i, i2);
        }

        @Override
        public final void onStopNestedScroll(CoordinatorParent coordinator, View abl, View target,
                                             int type
        ) {
            IMAppBarLayout iMAppBarLayout = (IMAppBarLayout) abl;
            // Snaps after a touch scroll ends and after a fling ends, but not when a touch stop
            // arrives while a fling is still expected.
            if (this.lastNestedScrollType == 0 || type == 1) {
                snapToNearestChild(coordinator, iMAppBarLayout);
            }
            this.lastNestedScrollingChild = new WeakReference<>(target);
        }

        @Override
        public final boolean canDragView(View view) {
            Reference<View> reference = this.lastNestedScrollingChild;
            if (reference != null) {
                View view2 = reference.get();
                // A hidden target, or one that can still scroll up, blocks dragging the header, so
                // the scroll position of the content and the header stay in step.
                if (view2 != null && (!view2.isShown() || view2.canScrollVertically(-1))) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public final int getMaxDragOffset(View view) {
            // Dragging may push the header up by at most the range found by
            // getDownNestedScrollRange.
            return -((IMAppBarLayout) view).getDownNestedScrollRange$im_common_saas_release();
        }

        @Override
        public final int getScrollRangeForDragFling(View view) {
            return ((IMAppBarLayout) view).getTotalScrollRange();
        }

        @Override
        public final int getTopBottomOffsetForScrollingSibling() {
            // The logical offset: the offset applied to the view plus whatever an interpolator
            // held back in pendingOffset.
            return this.pendingOffset + getTopAndBottomOffset();
        }

        @Override
        public final void onFlingFinished(CoordinatorParent coordinator, View abl) {
            snapToNearestChild(coordinator, (IMAppBarLayout) abl);
        }

        /**
         * Runs after the parent lays out the header and settles the offset. A saved position is
         * restored first unless the force bit (8) is set. Otherwise a pending collapse (bit 2)
         * wins over expand (bit 1), animated when bit 4 is set. Last it clears the request, clamps
         * the offset to the valid range and publishes it.
         */
        @Override
        public final boolean onLayoutChild(CoordinatorParent coordinatorParent, View view,
                                           int i) {
            boolean z;
            IMAppBarLayout iMAppBarLayout = (IMAppBarLayout) view;
            super.onLayoutChild(coordinatorParent, iMAppBarLayout, i);
            int pendingAction = iMAppBarLayout.getPendingAction$im_common_saas_release();
            int i2 = this.firstVisibleChildIndex;
            if (i2 >= 0 && (pendingAction & 8) == 0) {
                View childAt = iMAppBarLayout.getChildAt(i2);
                // Rebuilds the offset that leaves the saved child showing the same amount. For
                // example, bottom 100, height 100 and 0.4 shown give -100 + 40 = -60, the same
                // value onSaveInstanceState recorded.
                int bottom = -childAt.getBottom();
                int minimumHeight = childAt.getMinimumHeight();
                if (this.firstVisibleChildAtMinimumHeight) {
                    bottom += minimumHeight + iMAppBarLayout.getTopInset$im_common_saas_release();
                } else {
                    bottom += Math.round(((float) childAt.getHeight()) * this.firstVisibleChildPercentageShown);
                }
                setHeaderTopBottomOffset(coordinatorParent, iMAppBarLayout, bottom);
            } else if (pendingAction != 0) {
                if ((pendingAction & 4) != 0) {
                    z = true;
                } else {
                    z = false;
                }
                if ((pendingAction & 2) != 0) {
                    int upNestedPreScrollRange = -iMAppBarLayout.getUpNestedPreScrollRange$im_common_saas_release();
                    if (z) {
                        animateOffsetTo(coordinatorParent, iMAppBarLayout, upNestedPreScrollRange);
                    } else {
                        setHeaderTopBottomOffset(coordinatorParent, iMAppBarLayout, upNestedPreScrollRange);
                    }
                } else if ((pendingAction & 1) != 0) {
                    if (z) {
                        animateOffsetTo(coordinatorParent, iMAppBarLayout, 0);
                    } else {
                        setHeaderTopBottomOffset(coordinatorParent, iMAppBarLayout, 0);
                    }
                }
            }
            // Clearing both requests here makes each applyExpanded call and each restore take
            // effect on one layout pass only.
            iMAppBarLayout.setPendingAction$im_common_saas_release(0);
            this.firstVisibleChildIndex = -1;
            // Content or insets may have changed since the offset was set, so it is clamped to
            // [-totalScrollRange, 0] before it is reported.
            setTopAndBottomOffset(RangeUtils.clamp(getTopAndBottomOffset(), -iMAppBarLayout.getTotalScrollRange(), 0));
            // The layout pass uses direction 0 and forces drawables to jump without animation.
            updateAppBarDrawableState(coordinatorParent, iMAppBarLayout, getTopAndBottomOffset(), 0, true);
            iMAppBarLayout.dispatchOffsetChanged(getTopAndBottomOffset());
            return true;
        }

        @Override
        public final boolean onMeasureChild(CoordinatorParent coordinatorParent, View view,
                                            int i, int i2, int i3, int i4) {
            // A wrap_content header gets an unspecified height spec of size 0, so it is measured
            // at its natural height whatever space the parent has left.
            if (((ViewGroup.MarginLayoutParams) view.getLayoutParams()).height == -2) {
                coordinatorParent.measureChild(view, i, i2, View.MeasureSpec.makeMeasureSpec(0, 0), i4);
                return true;
            }
            return super.onMeasureChild(coordinatorParent, view, i, i2, i3, i4);
        }

        /**
         * Runs before the target scrolls and lets the header take its share first. Scrolling down
         * (dy < 0) may move it only within the last downNestedPreScrollRange pixels of the
         * collapsed end. Scrolling up (dy > 0) may collapse it fully. The amount used is written
         * to console[1], which the target subtracts from dy.
         */
        @Override
        public final void onNestedPreScroll(CoordinatorParent coordinator, View abl, View view, int dx, int dy, int[] console, int type) {
            int i;
            int i2;
            IMAppBarLayout iMAppBarLayout = (IMAppBarLayout) abl;
            if (dy != 0) {
                if (dy < 0) {
                    i = -iMAppBarLayout.getTotalScrollRange();
                    i2 = i + iMAppBarLayout.getDownNestedPreScrollRange$im_common_saas_release();
                } else {
                    i = -iMAppBarLayout.getUpNestedPreScrollRange$im_common_saas_release();
                    i2 = 0;
                }
                // Equal bounds mean the header has no range in this direction, so none of the
                // scroll is used.
                if (i != i2) {
                    console[1] = setHeaderTopBottomOffset(coordinator, iMAppBarLayout, getTopBottomOffsetForScrollingSibling() - dy, i, i2);
                    // For a fling, the fling stops once the header reaches the end of its range:
                    // fully expanded going down, or the down-nested-scroll limit going up.
                    if (type == 1) {
                        int topBottomOffsetForScrollingSibling = getTopBottomOffsetForScrollingSibling();
                        if (dy < 0) {
                            if (topBottomOffsetForScrollingSibling == 0) {
                                ViewTouchHelper.stopNestedFling(view);
                                return;
                            }
                            return;
                        } else if (topBottomOffsetForScrollingSibling == (-iMAppBarLayout.getDownNestedScrollRange$im_common_saas_release())) {
                            ViewTouchHelper.stopNestedFling(view);
                        }
                    }
                }
            }
        }

        @Override
        public final void onNestedScroll(CoordinatorParent coordinator, View abl, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
            updateHeaderOffsetOnScroll(coordinator, (IMAppBarLayout) abl, target, dyUnconsumed, type);
        }

        /**
         * Adds the full unconsumed deltas to the consumed array before moving the header.
         */
        @Override
        public final void onNestedScroll(CoordinatorParent coordinator, View abl, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] console) {
            IMAppBarLayout iMAppBarLayout = (IMAppBarLayout) abl;
            console[0] = console[0] + dxUnconsumed;
            console[1] = console[1] + dyUnconsumed;
            updateHeaderOffsetOnScroll(coordinator, iMAppBarLayout, target, dyUnconsumed, type);
        }

        @Override
        public final void onRestoreInstanceState(CoordinatorParent coordinatorParent,
                                                 View view, Parcelable parcelable) {
            // Foreign state goes to the base class, and any earlier restore is discarded.
            if (!(parcelable instanceof SavedState)) {
                super.onRestoreInstanceState(coordinatorParent, view, parcelable);
                this.firstVisibleChildIndex = -1;
                return;
            }
            SavedState savedState = (SavedState) parcelable;
            Parcelable superState = savedState.mSuperState;
            // Fields are restored only when the wrapped superstate exists.
            if (superState != null) {
                super.onRestoreInstanceState(coordinatorParent, view, superState);
                this.firstVisibleChildIndex = savedState.firstVisibleChildIndex;
                this.firstVisibleChildPercentageShown = savedState.firstVisibleChildPercentageShown;
                this.firstVisibleChildAtMinimumHeight = savedState.firstVisibleChildAtMinimumHeight;
            }
        }

        /**
         * Records which child lies across the header's top edge at the current offset, and how
         * much of it is showing. This is stored in place of the raw offset so the position
         * survives changes in child heights. If no child crosses the edge, only the base state is
         * returned.
         */
        @Override
        public final Parcelable onSaveInstanceState(CoordinatorParent coordinatorParent, View view
        ) {
            IMAppBarLayout iMAppBarLayout = (IMAppBarLayout) view;
            Parcelable onSaveInstanceState = super.onSaveInstanceState(coordinatorParent,
                    iMAppBarLayout);
            int topAndBottomOffset = getTopAndBottomOffset();
            int childCount = iMAppBarLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = iMAppBarLayout.getChildAt(i);
                int bottom = childAt.getBottom() + topAndBottomOffset;
                // The first child whose shifted span includes y = 0 is the one cut by the top
                // edge. For example, at offset -60 a child from 0 to 100 shifts to -60..40 and is
                // chosen.
                if (childAt.getTop() + topAndBottomOffset <= 0 && bottom >= 0) {
                    if (onSaveInstanceState == null) {
                        // The base class gave no state, so EMPTY_STATE is used because SavedState
                        // needs a non-null parent state.
                        onSaveInstanceState = AbsSavedState.EMPTY_STATE;
                    }
                    SavedState savedState = new SavedState(onSaveInstanceState);
                    savedState.firstVisibleChildIndex = i;
                    boolean z = true;
                    // Exactly at minimum height plus inset is recorded separately, so a pinned
                    // child stays pinned even if its height changes before restore.
                    if (bottom != childAt.getMinimumHeight() + iMAppBarLayout.getTopInset$im_common_saas_release()) {
                        z = false;
                    }
                    savedState.firstVisibleChildAtMinimumHeight = z;
                    // Fraction still showing: bottom 40 of a 100-pixel child gives 0.4.
                    savedState.firstVisibleChildPercentageShown = ((float) bottom) / ((float) childAt.getHeight());
                    return savedState;
                }
            }
            return onSaveInstanceState;
        }

        /**
         * Clamps the requested offset i to [i2, i3], applies it and returns how much it moved (old
         * minus new), which callers report as consumed scroll. For example, moving from -50 toward
         * -80 in [-200, 0] returns 30. Nothing moves if i2 is 0 or the current offset already lies
         * outside the bounds. In that case pendingOffset is cleared and 0 is returned.
         */
        @Override
        public final int setHeaderTopBottomOffset(CoordinatorParent coordinatorParent, View view,
                                                  int i, int i2, int i3) {
            IMAppBarLayout iMAppBarLayout = (IMAppBarLayout) view;
            int topBottomOffsetForScrollingSibling = getTopBottomOffsetForScrollingSibling();
            if (i2 != 0 && topBottomOffsetForScrollingSibling >= i2 && topBottomOffsetForScrollingSibling <= i3) {
                int clamp = RangeUtils.clamp(i, i2, i3);
                if (topBottomOffsetForScrollingSibling != clamp) {
                    // offset actually applied to the view, reshaped by the child's scroll interpolator if it has one
                    int interpolatedOffset = clamp;
                    // Only the child whose span contains the new absolute offset can reshape it,
                    // and the search stops at that child even if it has no interpolator.
                    if (iMAppBarLayout.hasCustomInterpolatedChild) {
                        int abs = Math.abs(clamp);
                        int childCount = iMAppBarLayout.getChildCount();
                        for (int i5 = 0; i5 < childCount; i5++) {
                            View childAt = iMAppBarLayout.getChildAt(i5);
                            AppBarLayoutParams layoutParams = (AppBarLayoutParams) childAt.getLayoutParams();
                            Interpolator interpolator = layoutParams.scrollInterpolator;
                            if (abs >= childAt.getTop() && abs <= childAt.getBottom()) {
                                if (interpolator != null) {
                                    int i6 = layoutParams.scrollFlags;
                                    int i7 = 0;
                                    if ((i6 & 1) != 0) {
                                        // The child's own scroll distance: full height with
                                        // margins under flag bit 1, less its minimum height under
                                        // bit 2, less the top inset if it fits system windows.
                                        i7 = childAt.getHeight() + layoutParams.topMargin + layoutParams.bottomMargin;
                                        if ((i6 & 2) != 0) {
                                            i7 -= childAt.getMinimumHeight();
                                        }
                                    }
                                    if (childAt.getFitsSystemWindows()) {
                                        i7 -= iMAppBarLayout.getTopInset$im_common_saas_release();
                                    }
                                    if (i7 > 0) {
                                        int i8 = abs - childAt.getTop();
                                        // Maps progress through the child through its
                                        // interpolator. For example, top 0, range 100, offset -40
                                        // and an interpolator giving 0.16 produce an applied
                                        // offset of -16.
                                        int interpolation = Math.round(((float) i7) * interpolator.getInterpolation(((float) i8) / ((float) i7)));
                                        interpolatedOffset = Integer.signum(clamp) * (childAt.getTop() + interpolation);
                                    }
                                }
                                break;
                            }
                        }
                    }
                    boolean topAndBottomOffset = setTopAndBottomOffset(interpolatedOffset);
                    int i9 = topBottomOffsetForScrollingSibling - clamp;
                    // Keeps the invariant pendingOffset + view offset = logical offset. In the
                    // example above this is -40 - (-16) = -24.
                    this.pendingOffset = clamp - interpolatedOffset;
                    // Dependents add pendingOffset in onDependentViewChanged, so they are told
                    // explicitly when setTopAndBottomOffset reports false while an interpolated
                    // child is present.
                    if (!topAndBottomOffset && iMAppBarLayout.hasCustomInterpolatedChild) {
                        ViewParent parent = iMAppBarLayout.getParent();
                        if (parent instanceof CoordinatorParent) {
                            ((CoordinatorParent) parent).dispatchDependentViewsChanged(iMAppBarLayout);
                        }
                    }
                    iMAppBarLayout.dispatchOffsetChanged(getTopAndBottomOffset());
                    // The direction given to updateAppBarDrawableState is -1 when moving toward
                    // collapse and 1 otherwise.
                    updateAppBarDrawableState(coordinatorParent, iMAppBarLayout, clamp, clamp < topBottomOffsetForScrollingSibling ? -1 : 1, false);
                    return i9;
                }
                return 0;
            }
            this.pendingOffset = 0;
            return 0;
        }

        /**
         * After a scroll or fling, moves the header to the nearer edge of the child it stops
         * inside. Only children with flag bits 1 and 16 both set are snapped. If no child contains
         * the offset, nothing happens.
         */
        public final void snapToNearestChild(CoordinatorParent coordinatorParent,
                                             IMAppBarLayout iMAppBarLayout) {
            int topBottomOffsetForScrollingSibling = getTopBottomOffsetForScrollingSibling();
            int childCount = iMAppBarLayout.getChildCount();
            int i2 = 0;
            while (true) {
                if (i2 >= childCount) {
                    i2 = -1;
                    break;
                }
                View childAt = iMAppBarLayout.getChildAt(i2);
                int top = childAt.getTop();
                int bottom = childAt.getBottom();
                AppBarLayoutParams layoutParams = (AppBarLayoutParams) childAt.getLayoutParams();
                // With flag bit 32, margins count as part of the child when finding the one under
                // the offset.
                if ((layoutParams.scrollFlags & 32) == 32) {
                    top -= layoutParams.topMargin;
                    bottom += layoutParams.bottomMargin;
                }
                int i3 = -topBottomOffsetForScrollingSibling;
                if (top > i3 || bottom < i3) {
                    i2++;
                } else {
                    break;
                }
            }
            if (i2 >= 0) {
                View childAt2 = iMAppBarLayout.getChildAt(i2);
                AppBarLayoutParams layoutParams2 = (AppBarLayoutParams) childAt2.getLayoutParams();
                int i5 = layoutParams2.scrollFlags;
                if ((i5 & 17) == 17) {
                    // i6 is the offset that shows the child fully and i7 the offset that hides it.
                    // The last child's hidden edge leaves room for the top inset.
                    int i6 = -childAt2.getTop();
                    int i7 = -childAt2.getBottom();
                    if (i2 == iMAppBarLayout.getChildCount() - 1) {
                        i7 += iMAppBarLayout.getTopInset$im_common_saas_release();
                    }
                    // Bit 2 stops collapse at minimum height. Bits 1, 4 and 8 together snap either
                    // to that minimum-height point or to the nearer full edge, depending on which
                    // side of it the offset is.
                    if ((i5 & 2) == 2) {
                        i7 += childAt2.getMinimumHeight();
                    } else if ((i5 & 13) == 13) {
                        int minimumHeight = childAt2.getMinimumHeight() + i7;
                        if (topBottomOffsetForScrollingSibling < minimumHeight) {
                            i6 = minimumHeight;
                        } else {
                            i7 = minimumHeight;
                        }
                    }
                    if ((i5 & 32) == 32) {
                        i6 += layoutParams2.topMargin;
                        i7 -= layoutParams2.bottomMargin;
                    }
                    // Picks the nearer of the two snap points. For example, a child from 0 to 100
                    // gives i6 = 0 and i7 = -100 with midpoint -50, so -60 snaps to -100 and -30
                    // snaps to 0. The result is then clamped to the header's range.
                    animateOffsetTo(coordinatorParent, iMAppBarLayout,
                            RangeUtils.clamp(topBottomOffsetForScrollingSibling < (i7 + i6) / 2 ? i7 : i6,
                                    -iMAppBarLayout.getTotalScrollRange(), 0));
                }
            }
        }
    }

    /**
     * StateListAnimator uses the first state set that matches. An enabled header with the first
     * custom state on and the second off goes flat, any other enabled header rises to elevation f,
     * and a disabled one drops to 0 at once.
     */
    private void setDefaultStateListAnimator(float f) {
        StateListAnimator stateListAnimator = new StateListAnimator();
        stateListAnimator.addState(new int[]{android.R.attr.enabled, R.attr.bvc, -R.attr.bvd}, ObjectAnimator.ofFloat(this, "elevation", 0.0f).setDuration(150L));
        stateListAnimator.addState(new int[]{android.R.attr.enabled}, ObjectAnimator.ofFloat(this, "elevation", f).setDuration(150L));
        stateListAnimator.addState(new int[0], ObjectAnimator.ofFloat(this, "elevation", 0.0f).setDuration(0L));
        setStateListAnimator(stateListAnimator);
    }

    /**
     * Adds each listener once. Repeat adds of the same object are ignored by the contains check.
     */
    public final void addListener(OffsetChangedListener offsetChangedListener) {
        if (this.listeners == null) {
            this.listeners = new ArrayList<>();
        }
        List<OffsetCallback<?>> list = this.listeners;
        if (list != null && !((ArrayList) list).contains(offsetChangedListener)) {
            ((ArrayList) list).add(offsetChangedListener);
        }
    }

    // pending action bits: 1 expand, 2 collapse, 4 animate, 8 force
    public final void applyExpanded(boolean z, boolean z2, boolean z3) {
        // Expand and collapse are exclusive here, so exactly one of bits 1 and 2 is set.
        // requestLayout makes onLayoutChild apply the request.
        pendingAction = (z ? 1 : 2) | (z2 ? 4 : 0) | (z3 ? 8 : 0);
        requestLayout();
    }

    /**
     * Calls every OffsetCallback entry, in insertion order, with the offset applied to the view.
     * Entries of any other type are skipped.
     */
    public final void dispatchOffsetChanged(int i) {
        List<OffsetCallback<?>> list = this.listeners;
        if (list == null) {
            return;
        }
        int size = ((ArrayList) list).size();
        for (int i2 = 0; i2 < size; i2++) {
            Object obj = ListProtector.get(list, i2);
            OffsetCallback offsetCallback = obj instanceof OffsetCallback ? (OffsetCallback) obj : null;
            if (offsetCallback != null) {
                offsetCallback.onOffsetChanged(i);
            }
        }
    }

    /**
     * Children are offset for the inset only if the first child exists, is not GONE and does not
     * fit system windows itself. Otherwise that child handles the inset.
     */
    public final boolean shouldOffsetForInsets() {
        if (getChildCount() <= 0) {
            return false;
        }
        View childAt = getChildAt(0);
        if (childAt.getVisibility() == 8 || childAt.getFitsSystemWindows()) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean checkLayoutParams(ViewGroup.LayoutParams layoutParams2) {
        // Only AppBarLayoutParams are accepted, which the unchecked casts in the range and snap
        // code depend on.
        return layoutParams2 instanceof AppBarLayoutParams;
    }

    @Override
    public final LinearLayout.LayoutParams generateDefaultLayoutParams() {
        return new AppBarLayoutParams();
    }

    @Override
    public final LinearLayout.LayoutParams generateLayoutParams(AttributeSet attributeSet) {
        return new AppBarLayoutParams(getContext(), attributeSet);
    }

    /**
     * Uses the most specific matching constructor so LinearLayout weight and gravity, or margins,
     * carry over into the new params.
     */
    @Override
    public final LinearLayout.LayoutParams generateLayoutParams(ViewGroup.LayoutParams layoutParams2) {
        if (layoutParams2 instanceof LinearLayout.LayoutParams) {
            return new AppBarLayoutParams((LinearLayout.LayoutParams) layoutParams2);
        }
        if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
            return new AppBarLayoutParams((ViewGroup.MarginLayoutParams) layoutParams2);
        }
        return new AppBarLayoutParams(layoutParams2);
    }

    @Override
    public CoordinatorBehavior<?> getBehavior() {
        // Creates a new Behavior on each call, so the caller must keep the one it installs.
        return new Behavior();
    }

    /**
     * Scans from the last child up and adds each child whose flags include bits 1 and 4. Bit 8
     * contributes only its minimum height, bit 2 contributes height minus minimum height, and
     * otherwise height minus inset. Margins are always added. The scan stops at the first child
     * without those bits once anything has been added. For example, a bottom child 56 tall with
     * inset 24 gives 32.
     */
    public final int getDownNestedPreScrollRange$im_common_saas_release() {
        int i2 = this.downNestedPreScrollRangeCache;
        if (i2 != -1) {
            return i2;
        }
        int i4 = 0;
        for (int childCount = getChildCount() - 1; -1 < childCount; childCount--) {
            View childAt = getChildAt(childCount);
            AppBarLayoutParams layoutParams = (AppBarLayoutParams) childAt.getLayoutParams();
            int measuredHeight = childAt.getMeasuredHeight();
            int i6 = layoutParams.scrollFlags;
            if ((i6 & 5) == 5) {
                int i7 = i4 + layoutParams.topMargin + layoutParams.bottomMargin;
                if ((i6 & 8) != 0) {
                    i4 = i7 + childAt.getMinimumHeight();
                } else {
                    if ((i6 & 2) != 0) {
                        i4 = i7 + measuredHeight - childAt.getMinimumHeight();
                    } else {
                        i4 = i7 + measuredHeight - getTopInset$im_common_saas_release();
                    }
                }
            } else if (i4 > 0) {
                break;
            }
        }
        // Negative sums, possible after subtracting the inset, are stored as 0.
        this.downNestedPreScrollRangeCache = Math.max(0, i4);
        return Math.max(0, i4);
    }

    /**
     * Adds heights and margins from the top while each child has flag bit 1, and stops before the
     * first child without it. A child with bit 2 ends the sum after subtracting its minimum height
     * and the inset. For example, children of 100 and 56 (minimum 56) with inset 0 give 100.
     */
    public final int getDownNestedScrollRange$im_common_saas_release() {
        int i;
        View childAt;
        int i2 = this.downNestedScrollRangeCache;
        if (i2 != -1) {
            return i2;
        }
        int childCount = getChildCount();
        int i3 = 0;
        int i4 = 0;
        while (true) {
            if (i3 >= childCount) {
                i = i4;
                break;
            }
            childAt = getChildAt(i3);
            AppBarLayoutParams layoutParams = (AppBarLayoutParams) childAt.getLayoutParams();
            int measuredHeight = layoutParams.bottomMargin + childAt.getMeasuredHeight() + layoutParams.topMargin;
            int i5 = layoutParams.scrollFlags;
            if ((i5 & 1) == 0) {
                i = i4;
                break;
            }
            i4 += measuredHeight;
            if ((i5 & 2) != 0) {
                i = i4 - (childAt.getMinimumHeight() + getTopInset$im_common_saas_release());
                break;
            }
            i3++;
        }
        this.downNestedScrollRangeCache = Math.max(0, i);
        return Math.max(0, i);
    }

    /**
     * Twice the header's own minimum height plus inset. Failing that, twice the last child's
     * minimum height plus inset. Otherwise a third of the header's height. For example, a minimum
     * of 56 with inset 24 gives 136.
     */
    public final int getMinimumHeightForVisibleOverlappingContent() {
        int minimumHeight;
        int topInset = getTopInset$im_common_saas_release();
        int minimumHeight2 = getMinimumHeight();
        if (minimumHeight2 != 0) {
            return (minimumHeight2 * 2) + topInset;
        }
        int childCount = getChildCount();
        int i = childCount - 1;
        if (childCount >= 1 && (minimumHeight = getChildAt(i).getMinimumHeight()) != 0) {
            return topInset + (minimumHeight * 2);
        }
        return getHeight() / 3;
    }

    public final int getPendingAction$im_common_saas_release() {
        return this.pendingAction;
    }

    public final int getTopInset$im_common_saas_release() {
        WindowInsetsHolder windowInsetsHolder = this.windowInsets;
        if (windowInsetsHolder != null) {
            return windowInsetsHolder.getSystemWindowInsetTop();
        }
        return 0;
    }

    /**
     * Same top-down scan as getDownNestedScrollRange, but only the minimum height is subtracted at
     * a bit-2 child, and the inset is taken off the total at the end. For example, 100 + 56 - 56 =
     * 100, and with inset 24 the result is 76, floored at 0.
     */
    public final int getTotalScrollRange() {
        int i;
        int i2 = this.totalScrollRange;
        if (i2 != -1) {
            return i2;
        }
        int childCount = getChildCount();
        int i3 = 0;
        int i4 = 0;
        while (true) {
            if (i3 >= childCount) {
                i = i4;
                break;
            }
            View childAt = getChildAt(i3);
            AppBarLayoutParams layoutParams = (AppBarLayoutParams) childAt.getLayoutParams();
            int measuredHeight = childAt.getMeasuredHeight();
            int i5 = layoutParams.scrollFlags;
            if ((i5 & 1) == 0) {
                i = i4;
                break;
            }
            i4 += measuredHeight + layoutParams.topMargin + layoutParams.bottomMargin;
            if ((i5 & 2) != 0) {
                i = i4 - childAt.getMinimumHeight();
                break;
            }
            i3++;
        }
        this.totalScrollRange = Math.max(0, i - getTopInset$im_common_saas_release());
        return Math.max(0, i - getTopInset$im_common_saas_release());
    }

    /**
     * Collapsing by scrolling up may use the whole range.
     */
    public final int getUpNestedPreScrollRange$im_common_saas_release() {
        return getTotalScrollRange();
    }

    /**
     * Appends four extra states. Each is given as the attribute id when on and its negative when
     * off. Both lifted states are on only when the header is both collapsible and lifted.
     */
    @Override
    public final int[] onCreateDrawableState(int i) {
        if (this.drawableStateBuffer == null) {
            this.drawableStateBuffer = new int[4];
        }
        int[] iArr = this.drawableStateBuffer;
        if (iArr == null) {
            return super.onCreateDrawableState(i);
        }
        // Asks the parent for room for the four extra states on top of what the caller requested,
        // before merging.
        int[] mergeDrawableStates = super.onCreateDrawableState(iArr.length + i);
        iArr[0] = this.hasCollapsibleChild ? R.attr.bvc : -R.attr.bvc;
        iArr[1] = (!this.hasCollapsibleChild || !this.lifted) ? -R.attr.bvd : R.attr.bvd;
        iArr[2] = this.hasCollapsibleChild ? R.attr.bvb : -R.attr.bvb;
        iArr[3] = (!this.hasCollapsibleChild || !this.lifted) ? -R.attr.bva : R.attr.bva;
        return LinearLayout.mergeDrawableStates(mergeDrawableStates, iArr);
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        boolean z2;
        super.onLayout(z, i, i2, i3, i4);
        // Lays out every child again shifted down by the top inset, pairing the extra height that
        // onMeasure adds.
        if (getFitsSystemWindows() && shouldOffsetForInsets()) {
            int topInset = getTopInset$im_common_saas_release();
            for (int childCount = getChildCount() - 1; -1 < childCount; childCount--) {
                getChildAt(childCount).offsetTopAndBottom(topInset);
            }
        }
        // Child positions may have changed, so all cached ranges are marked stale.
        this.totalScrollRange = -1;
        this.downNestedPreScrollRangeCache = -1;
        this.downNestedScrollRangeCache = -1;
        this.hasCustomInterpolatedChild = false;
        int childCount2 = getChildCount();
        int i5 = 0;
        while (true) {
            if (i5 < childCount2) {
                if (((AppBarLayoutParams) getChildAt(i5).getLayoutParams()).scrollInterpolator != null) {
                    this.hasCustomInterpolatedChild = true;
                    break;
                }
                i5++;
            } else {
                break;
            }
        }
        if (this.liftOnScroll) {
            z2 = true;
        } else {
            int childCount3 = getChildCount();
            int i6 = 0;
            while (true) {
                if (i6 >= childCount3) {
                    z2 = false;
                    break;
                }
                int i7 = ((AppBarLayoutParams) getChildAt(i6).getLayoutParams()).scrollFlags;
                // A child is collapsible if it has flag bit 1 plus bit 2 or bit 8. liftOnScroll
                // alone also counts.
                if ((i7 & 1) == 1 && (i7 & 10) != 0) {
                    z2 = true;
                    break;
                }
                i6++;
            }
        }
        if (this.hasCollapsibleChild != z2) {
            this.hasCollapsibleChild = z2;
            refreshDrawableState();
        }
    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        int mode = View.MeasureSpec.getMode(i2);
        // Inset space is added only when the height is not EXACTLY fixed. AT_MOST clamps the
        // result to the spec size, so 100 + 24 under a limit of 110 gives 110, while UNSPECIFIED
        // adds the full inset.
        if (mode != 1073741824 && getFitsSystemWindows() && shouldOffsetForInsets()) {
            int measuredHeight = getMeasuredHeight();
            if (mode != Integer.MIN_VALUE) {
                if (mode == 0) {
                    measuredHeight += getTopInset$im_common_saas_release();
                }
            } else {
                measuredHeight = RangeUtils.clamp(getMeasuredHeight() + getTopInset$im_common_saas_release(), 0, View.MeasureSpec.getSize(i2));
            }
            setMeasuredDimension(getMeasuredWidth(), measuredHeight);
        }
        // Measured child heights feed the ranges, so the caches are cleared after every measure.
        this.totalScrollRange = -1;
        this.downNestedPreScrollRangeCache = -1;
        this.downNestedScrollRangeCache = -1;
    }

    public final void setExpanded(boolean z) {
        // Animates only once the view has been laid out, and always sets the force bit so that
        // onLayoutChild ignores any saved position.
        applyExpanded(z, isLaidOut(), true);
    }

    /**
     * Takes effect on the next onLayout or scroll callback, which read it there.
     */
    public final void setLiftOnScroll(boolean z) {
        this.liftOnScroll = z;
    }

    @Override
    public void setOrientation(int i) {
        // Only vertical orientation (1) is accepted. Everything else throws, because all range and
        // offset math assumes children are stacked.
        if (i != 1) {
            throw new IllegalArgumentException("IMAppBarLayout is always vertical and does not support horizontal orientation");
        }
        super.setOrientation(i);
    }

    public final void setPendingAction$im_common_saas_release(int i) {
        this.pendingAction = i;
    }

    public IMAppBarLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(1);
        // Outline follows the view bounds, so elevation casts a rectangular shadow.
        setOutlineProvider(ViewOutlineProvider.BOUNDS);
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(attributeSet, new int[]{android.R.attr.stateListAnimator}, 0, 0);
        try {
            if (obtainStyledAttributes2.hasValue(0)) {
                // An explicit stateListAnimator is installed first. The elevation attribute below
                // replaces it if both are given.
                setStateListAnimator(AnimatorInflater.loadStateListAnimator(context, obtainStyledAttributes2.getResourceId(0, 0)));
            }
        } finally {
            // The array is recycled in finally so it is released even if loading the animator
            // throws.
            obtainStyledAttributes2.recycle();
        }
        TypedArray obtainStyledAttributes3 = context.obtainStyledAttributes(attributeSet, R$styleable.IMAppBarLayout, 0, 0);
        setBackground(obtainStyledAttributes3.getDrawable(R$styleable.IMAppBarLayout_android_background));
        if (obtainStyledAttributes3.hasValue(R$styleable.IMAppBarLayout_expanded)) {
            // Applied without animation or force, so a saved scroll position restored before the
            // first layout still takes priority.
            applyExpanded(obtainStyledAttributes3.getBoolean(R$styleable.IMAppBarLayout_expanded, false), false, false);
        }
        if (obtainStyledAttributes3.hasValue(R$styleable.IMAppBarLayout_elevation)) {
            setDefaultStateListAnimator((float) obtainStyledAttributes3.getDimensionPixelSize(R$styleable.IMAppBarLayout_elevation, 0));
        }
        // These two focus attributes are applied only on API 26 and above.
        if (Build.VERSION.SDK_INT >= 26) {
            if (obtainStyledAttributes3.hasValue(R$styleable.IMAppBarLayout_android_keyboardNavigationCluster)) {
                setKeyboardNavigationCluster(obtainStyledAttributes3.getBoolean(R$styleable.IMAppBarLayout_android_keyboardNavigationCluster, false));
            }
            if (obtainStyledAttributes3.hasValue(R$styleable.IMAppBarLayout_android_touchscreenBlocksFocus)) {
                setTouchscreenBlocksFocus(obtainStyledAttributes3.getBoolean(R$styleable.IMAppBarLayout_android_touchscreenBlocksFocus, false));
            }
        }
        this.liftOnScroll = obtainStyledAttributes3.getBoolean(R$styleable.IMAppBarLayout_liftOnScroll, false);
        obtainStyledAttributes3.recycle();
        // Registers the insets listener that supplies the top inset to the range and layout code.
        WindowInsetsHelper3.setOnApplyWindowInsetsListener(this, new WindowInsetsDispatcher(this, 1));
    }

    /**
     * Behavior for the scrolling sibling. It depends on the first IMAppBarLayout among its
     * dependencies and stays positioned directly below that header's current bottom edge.
     */
    public static final class ScrollingViewBehavior
            extends IMHeaderScrollingViewBehavior {
        @Override
        public final View findFirstDependency(List<? extends View> list) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                if (ListProtector.get(list, i) instanceof IMAppBarLayout) {
                    return ListProtector.get(list, i);
                }
            }
            return null;
        }

        /**
         * How much of overlapTop to use. It is 1 when the header is fully expanded and falls to 0
         * across the part of the range outside downNestedPreScrollRange, computed as offset /
         * (total - downPre) + 1. For example, total 200, downPre 0 and offset -50 give 0.75.
         */
        @Override
        public final float getOverlapRatioForOffset(View view) {
            int i;
            if (view instanceof IMAppBarLayout) {
                IMAppBarLayout iMAppBarLayout = (IMAppBarLayout) view;
                int totalScrollRange = iMAppBarLayout.getTotalScrollRange();
                int downNestedPreScrollRange = iMAppBarLayout.getDownNestedPreScrollRange$im_common_saas_release();
                CoordinatorBehavior f = ((CoordinatorLayoutParams) iMAppBarLayout.getLayoutParams()).behavior;
                int i2 = 0;
                if (f instanceof Behavior) {
                    i2 = ((IMHeaderBehavior) f).getTopBottomOffsetForScrollingSibling();
                }
                // Returns 0 inside the down-nested-pre-scroll band or when the two ranges are
                // equal, which also avoids division by zero.
                if ((downNestedPreScrollRange == 0 || totalScrollRange + i2 > downNestedPreScrollRange) && (i = totalScrollRange - downNestedPreScrollRange) != 0) {
                    return (((float) i2) / ((float) i)) + 1.0f;
                }
            }
            return 0.0f;
        }

        @Override
        public final int getScrollRange(View view) {
            if (view instanceof IMAppBarLayout) {
                return ((IMAppBarLayout) view).getTotalScrollRange();
            }
            return view.getMeasuredHeight();
        }

        @Override
        public final boolean layoutDependsOn(CoordinatorParent coordinatorParent, View view,
                                             View view2) {
            return view2 instanceof IMAppBarLayout;
        }

        @Override
        public final boolean onDependentViewChanged(CoordinatorParent coordinatorParent, View view,
                                                    View view2) {
            CoordinatorBehavior f = ((CoordinatorLayoutParams) view2.getLayoutParams()).behavior;
            if (f instanceof Behavior) {
                int offset = view2.getBottom() - view.getTop() + ((Behavior) f).pendingOffset + this.verticalLayoutGap;
                int overlap;
                if (this.overlapTop == 0) {
                    overlap = 0;
                } else {
                    overlap = RangeUtils.clamp((int) (getOverlapRatioForOffset(view2) * this.overlapTop), 0, this.overlapTop);
                }
                view.offsetTopAndBottom(offset - overlap);
            }
            if (view2 instanceof IMAppBarLayout) {
                IMAppBarLayout iMAppBarLayout = (IMAppBarLayout) view2;
                // Lift state follows this view's own scrollY when liftOnScroll is on.
                if (iMAppBarLayout.liftOnScroll) {
                    boolean z = view.getScrollY() > 0;
                    if (iMAppBarLayout.lifted != z) {
                        iMAppBarLayout.lifted = z;
                        iMAppBarLayout.refreshDrawableState();
                    }
                }
            }
            // Returns false even after moving the view.
            return false;
        }

        /**
         * Handles a child asking for a rectangle to be shown on screen. The rectangle is moved
         * into parent coordinates and compared with the parent's bounds.
         */
        @Override
        public final boolean onRequestChildRectangleOnScreen(CoordinatorParent coordinatorParent,
                                                             View view, Rect rect, boolean z) {
            View dependency = findFirstDependency(coordinatorParent.getDependencies(view));
            if (dependency == null) {
                return false;
            }
            rect.offset(view.getLeft(), view.getTop());
            Rect rect2 = this.tempRect;
            rect2.set(0, 0, coordinatorParent.getWidth(), coordinatorParent.getHeight());
            // A rectangle already inside the parent needs nothing. Otherwise the header collapses
            // with the force bit, animated unless z asks for an immediate change, and the request
            // counts as handled.
            if (rect2.contains(rect)) {
                return false;
            }
            ((IMAppBarLayout) dependency).applyExpanded(false, !z, true);
            return true;
        }

        public ScrollingViewBehavior() {
        }

        public ScrollingViewBehavior(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
            // Reads overlapTop in pixels, defaulting to 0, which turns the overlap calculation
            // off.
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R$styleable.IMScrollingViewBehavior_Layout);
            this.overlapTop = obtainStyledAttributes.getDimensionPixelSize(R$styleable.IMScrollingViewBehavior_Layout_behavior_overlapTop, 0);
            obtainStyledAttributes.recycle();
        }
    }
}
