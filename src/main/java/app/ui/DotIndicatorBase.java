/*
 * Drives a row of indicator dots owned by a BottomBarView. It keeps the host's realPos (selected
 * item) and windowPos (slot inside the visible window) in step, dims or highlights dot images, and
 * translates the whole row so the selected dot stays inside a window of getVisibleCount() dots.
 * Jumps go through updateDot, which lays out the window instantly. Single steps go through
 * moveLeftDot or moveRightDot, which either move the highlight inside the window or slide the row
 * and repaint its edges with applyPadding.
 */
package app.ui;

import Y.AAListenerS262S0200000_11;
import Y.AAListenerS307S0100000_11;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.widget.ImageView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

public class DotIndicatorBase extends DotIndicatorPresenter {

    /**
     * Shared host whose dot views, positions, scroll offset and running animators are read and
     * changed by every method here.
     */
    public final BottomBarView host;
    public final DotAnimator animatorType = DotAnimator.DEFAULT;
    /**
     * Six slots fit the window; edgeOffset is how close to a window edge the selection may get
     * while more dots are still hidden beyond that edge.
     */
    public final int visibleCount;
    public final int edgeOffset;
    /**
     * Returned by getItemWidth, but applied as the alpha of dimmed dots.
     */
    public final float itemWidth;

    public DotIndicatorBase(BottomBarView bottomBarView) {
        super(bottomBarView);
        this.host = bottomBarView;
        this.visibleCount = 6;
        this.edgeOffset = 1;
        this.itemWidth = 0.6f;
    }

    @Override
    public DotAnimator getAnimatorType() {
        return animatorType;
    }

    @Override
    public float getItemWidth() {
        return itemWidth;
    }

    @Override
    public int getActiveDrawable() {
        // pendingUpdate is an inherited flag that switches both drawable getters in this class to
        // an alternate drawable.
        return pendingUpdate ? R.drawable.d1w : R.drawable.bce;
    }

    @Override
    public int getVisibleCount() {
        return visibleCount;
    }

    public int getEdgeOffset() {
        return edgeOffset;
    }

    @Override
    public int getCurrentPosition() {
        return this.host.getContentWidth();
    }

    @Override
    public void updateDot(int positionOffset) {
        BottomBarView bottomBarView = this.host;
        // Selecting the dot that is already selected, or an index outside 0..itemCount-1, leaves
        // everything unchanged.
        if (positionOffset == bottomBarView.realPos) {
            return;
        }
        int dotIndex = 0;
        if (positionOffset < 0 || positionOffset >= bottomBarView.itemCount) {
            return;
        }
        if (bottomBarView.itemCount <= getVisibleCount()) {
            this.host.windowPos = positionOffset;
        } else {
            int nextOffset;
            // Pick the window position and the strip offset that keep the selected dot visible
            scroll:
            {
                if (positionOffset >= 0) {
                    // Start range: the row stays unscrolled, dots 0 to 4 are reset to plain, and
                    // dot 5 gets the inactive edge drawable.
                    if (positionOffset < 4) {
                        this.host.windowPos = positionOffset;
                        int visibleCount = getVisibleCount() - 1;
                        for (int i7 = 0; i7 < visibleCount; i7++) {
                            resetDot(i7);
                        }
                        applyDotDrawable(5);
                        nextOffset = 0;
                        break scroll;
                    }
                    // Middle range: the selection sits in slot 3 and the row scrolls by p-3 dot
                    // pitches. For example, itemCount 10 and p 5 give an offset of
                    // 2*(dotSize+margin), edge drawables on dots 2 and 7, and dots 3 to 6 reset.
                    if (4 <= positionOffset && positionOffset <= this.host.itemCount - 3) {
                        BottomBarView bottomBarView2 = this.host;
                        bottomBarView2.windowPos = 3;
                        int nextRealPos = positionOffset - 3;
                        nextOffset = (bottomBarView2.getDotSize() + this.host.getMargin()) * nextRealPos;
                        applyDotDrawable(nextRealPos);
                        int end = this.host.itemCount;
                        // When at least one dot exists past p+2, dot p+2 marks the right edge;
                        // otherwise every dot from p to the end is reset.
                        if (positionOffset <= end - 4) {
                            end = positionOffset + 2;
                            applyDotDrawable(end);
                        }
                        for (int i3 = positionOffset; i3 < end; i3++) {
                            resetDot(i3);
                        }
                        for (int i4 = nextRealPos + 1; i4 < positionOffset; i4++) {
                            resetDot(i4);
                        }
                        break scroll;
                    }
                }
                BottomBarView bottomBarView3 = this.host;
                int itemCount = bottomBarView3.itemCount;
                // End range: the window is pinned to the last getVisibleCount() dots. For example,
                // itemCount 10 and p 9 scroll 4 pitches, put the selection in slot 5, give dot 4
                // the edge drawable and reset dots 5 to 9.
                if (positionOffset < itemCount && itemCount - 2 <= positionOffset) {
                    nextOffset = (itemCount - getVisibleCount()) * (this.host.getDotSize() + this.host.getMargin());
                    this.host.windowPos = positionOffset - (this.host.itemCount - getVisibleCount());
                    applyDotDrawable(this.host.itemCount - getVisibleCount());
                    int lastIndex = this.host.itemCount;
                    for (int i5 = this.host.itemCount - (getVisibleCount() - 1); i5 < lastIndex; i5++) {
                        resetDot(i5);
                    }
                } else {
                    nextOffset = 0;
                }
            }
            // In left-to-right layouts the row is shifted left with a negative translation; in RTL
            // layouts it is shifted right.
            this.host.scrollOffset = !RtlUtils6.isRtl(this.host.getContext()) ? -nextOffset : nextOffset;
            AnimatorSet animatorSet = this.host.scrollAnimator;
            // A running scroll animation is cancelled first so it cannot overwrite the translation
            // set just below.
            if (animatorSet != null) {
                animatorSet.cancel();
            }
            int count = this.host.itemCount;
            for (; dotIndex < count; dotIndex++) {
                ViewUtils5.setViewTranslation(ListProtector.get(this.host.dotViews, dotIndex), this.host.scrollOffset);
            }
        }
        // These zero-duration fades apply at once: the old dot ends dimmed, then the new dot is
        // brightened and recorded as realPos.
        fadeInDot(this.host.realPos, 0L);
        fadeOutDot(this.host.realPos, 0L);
        fadeInDot(positionOffset, 0L);
        this.host.realPos = positionOffset;
    }

    @Override
    public void moveLeftDot() {
        // z is true when dots are hidden left of the window. The highlight moves inside the window
        // while it is past edgeOffset or nothing remains to reveal; otherwise the host slides the
        // row and the edge drawables are reapplied.
        int edgeOffset = getEdgeOffset();
        boolean z = this.host.getLeftBoundPos() > 0;
        fadeOutDot(this.host.realPos, BottomBarView.animationDuration);
        this.host.realPos--;
        int i = this.host.windowPos;
        if (i > edgeOffset || !z) {
            this.host.windowPos = i - 1;
        } else {
            this.host.slideDots(false);
            applyPadding();
        }
        fadeInDot(this.host.realPos, BottomBarView.animationDuration);
    }

    @Override
    public void moveRightDot() {
        // Rightmost slot the highlight may reach before the row scrolls: 6-1-1 = 4 here, and 7-1-2
        // = 4 for SlideIndicator.
        int visibleCount = (getVisibleCount() - 1) - getEdgeOffset();
        boolean z = this.host.getLastRealPos() - this.host.getRightBoundPos() > 0;
        fadeOutDot(this.host.realPos, BottomBarView.animationDuration);
        this.host.realPos++;
        int i = this.host.windowPos;
        if (i < visibleCount || !z) {
            this.host.windowPos = i + 1;
        } else {
            this.host.slideDots(true);
            applyPadding();
        }
        fadeInDot(this.host.realPos, BottomBarView.animationDuration);
    }

    @Override
    public void applyPadding() {
        // When the window starts at dot 0, nothing is hidden on that side, so that dot is drawn
        // plain; otherwise the boundary dot gets the inactive edge drawable. The right end follows
        // the same rule against getLastRealPos.
        if (this.host.getLeftBoundPos() == 0) {
            resetDot(0);
        } else {
            applyDotDrawable(this.host.getLeftBoundPos());
        }
        if (this.host.getRightBoundPos() == this.host.getLastRealPos()) {
            resetDot(this.host.getLastRealPos());
        } else {
            applyDotDrawable(this.host.getRightBoundPos());
        }
    }

    @Override
    public void fadeInDot(int i, long j) {
        ObjectAnimator objectAnimatorOfFloat;
        ImageView dotView = this.host.getDotView(i);
        if (dotView == null) {
            return;
        }
        this.host.setDotImage(dotView);
        // With ConfigGate enabled, the dot jumps straight to full opacity without animating.
        if (ConfigGate.isEnabled()) {
            ViewUtils5.setViewAlpha(dotView, 1.0f);
            return;
        }
        ViewUtils5.setViewAlpha(dotView, getItemWidth());
        // The previous fade-in held in animatorPrimary is cancelled and replaced. Fade-outs are
        // held in animatorSecondary, so a fade-in and a fade-out can overlap.
        Animator animator = this.host.animatorPrimary;
        if (animator != null) {
            animator.cancel();
        }
        objectAnimatorOfFloat = ObjectAnimator.ofFloat(dotView, "alpha", getItemWidth(), 1.0f);
        objectAnimatorOfFloat.setDuration(j);
        objectAnimatorOfFloat.addListener(new AAListenerS307S0100000_11(dotView, 16));
        ViewUtils5.startAnimation(objectAnimatorOfFloat);
        this.host.animatorPrimary = objectAnimatorOfFloat;
    }

    @Override
    public void fadeOutDot(int i, long j) {
        ObjectAnimator objectAnimatorOfFloat;
        ImageView dotView = this.host.getDotView(i);
        if (dotView == null) {
            return;
        }
        this.host.setDotImage(dotView);
        // Mirror of fadeInDot: alpha goes from 1 down to the dimmed value, and animatorSecondary
        // holds the running fade-out.
        if (ConfigGate.isEnabled()) {
            ViewUtils5.setViewAlpha(dotView, getItemWidth());
            return;
        }
        ViewUtils5.setViewAlpha(dotView, 1.0f);
        Animator animator = this.host.animatorSecondary;
        if (animator != null) {
            animator.cancel();
        }
        objectAnimatorOfFloat = ObjectAnimator.ofFloat(dotView, "alpha", 1.0f, getItemWidth());
        objectAnimatorOfFloat.setDuration(j);
        objectAnimatorOfFloat.addListener(new AAListenerS262S0200000_11(dotView, this, 2));
        ViewUtils5.startAnimation(objectAnimatorOfFloat);
        this.host.animatorSecondary = objectAnimatorOfFloat;
    }

    @Override
    public void shiftLeft() {
        // Steps the selection and the window slot down by one without consulting the window bounds
        // or sliding the row.
        fadeOutDot(this.host.windowPos, BottomBarView.animationDuration);
        fadeInDot(this.host.realPos - 1, BottomBarView.animationDuration);
        this.host.realPos--;
        BottomBarView bottomBarView = this.host;
        bottomBarView.windowPos--;
    }

    @Override
    public void shiftRight() {
        fadeOutDot(this.host.windowPos, BottomBarView.animationDuration);
        fadeInDot(this.host.realPos + 1, BottomBarView.animationDuration);
        this.host.realPos++;
        BottomBarView bottomBarView = this.host;
        bottomBarView.windowPos++;
    }

    public void resetDot(int i) {
        // Out-of-range indexes are ignored; otherwise the dot gets the host's setDotImage image at
        // dimmed alpha.
        if (i < 0 || i >= this.host.dotViews.size()) {
            return;
        }
        this.host.setDotImage(ListProtector.get(this.host.dotViews, i));
        ViewUtils5.setViewAlpha(ListProtector.get(this.host.dotViews, i), getItemWidth());
    }

    public int getInactiveDrawable() {
        return pendingUpdate ? R.drawable.cxf : R.drawable.bcf;
    }

    public void applyDotDrawable(int i) {
        // Same bounds rule as resetDot, but the dot is dimmed and given the inactive drawable that
        // marks a window boundary.
        if (i < 0 || i >= this.host.dotViews.size()) {
            return;
        }
        ViewUtils5.setViewAlpha(ListProtector.get(this.host.dotViews, i), getItemWidth());
        ListProtector.get(this.host.dotViews, i).setImageResource(getInactiveDrawable());
    }
}
