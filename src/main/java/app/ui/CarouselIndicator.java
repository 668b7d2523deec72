/*
 * Draws a row of page dots with at most six visible at a time, sliding the whole row when the
 * selection moves past the middle. setCount builds one ImageView per page and sizes the layout.
 * setIndex or setSelectedIndex then moves the selection by cross-fading the TransitionDrawables of
 * the old and new dot; with more than six pages it also shifts every dot through animateShift and
 * swaps edge dots to the aa4 image through setSmallDot. Long moves go through jumpTo, which either
 * walks one page at a time through setProgress with zero-length animations or resets the window to
 * the start. selectedIndex, windowIndex and offset are shared state that these methods keep in
 * step, and delayed edge updates only run after setLifecycleOwner has supplied a handler.
 */
package app.ui;

import Y.ARunnableS15S0101000_5;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.mt.protector.impl.color.ColorProtector;
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker;
import com.ss.android.ugc.aweme.base.SafeHandler;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public final class CarouselIndicator extends LinearLayout implements DotIndicator3 {
    /**
     * One ImageView per page, in the same order as the child views, so page index and list index
     * match.
     */
    public final ArrayList<ImageView> dotViews;
    public final Paint shadowPaint;
    /**
     * Size of the visible window: with more pages than this, the row scrolls and the dots at its
     * edges are drawn small.
     */
    public final int maxDots;
    public int count;
    /**
     * Stays null until setLifecycleOwner runs; without it, only zero-delay small-dot updates take
     * effect.
     */
    public SafeHandler handler;
    /**
     * True only while setProgress is stepping; it turns every animation, transition and small-dot
     * delay down to zero so a multi-page jump lands at once.
     */
    public boolean isProgressing;
    /**
     * Position of the selected dot inside the visible window, from 0 to maxDots - 1; the row
     * shifts when it sits at the middle slot (maxDots / 2 = 3).
     */
    public int windowIndex;
    public int selectedIndex;
    public final int dotSize;
    public final int dotSpacing;
    /**
     * Running translationX, in pixels, that is applied to every dot; each shift adds or subtracts
     * dotSize + dotSpacing.
     */
    public int offset;
    public AnimatorSet animatorSet;

    public CarouselIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.maxDots = 6;
        this.dotViews = new ArrayList<>();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(ColorProtector.parseColor("#B2000000"));
        // The blur radius is 48dp, so the shadow behind the dots is a soft glow rather than a
        // sharp rectangle.
        paint.setMaskFilter(new BlurMaskFilter(DisplayUtils.dpToPx(48.0f, context), BlurMaskFilter.Blur.NORMAL));
        this.shadowPaint = paint;
        this.dotSize = DensityUtils9.dpToPx(6.0d);
        this.dotSpacing = DensityUtils9.dpToPx(6.0d);
        // A LinearLayout skips onDraw by default; this flag is needed or the shadow rectangle is
        // never painted.
        setWillNotDraw(false);
        // Layer type 1 is the software layer, which BlurMaskFilter needs because
        // hardware-accelerated drawing ignores mask filters.
        setLayerType(1, null);
    }

    /**
     * With four pages or fewer the shadow is a 72dp-wide strip centred horizontally; otherwise it
     * fills the padded content area. For example, a 200px-wide view with 72dp equal to 144px gives
     * an inset of 28px on each side.
     */
    private final Rect getContentRect() {
        if (this.count <= 4) {
            int measuredWidth = (int) (getMeasuredWidth() - DisplayUtils.dpToPxSystem(72.0f)) / 2;
            return new Rect(measuredWidth, getPaddingTop(), getMeasuredWidth() - measuredWidth, getMeasuredHeight() - getPaddingBottom());
        }
        return new Rect(getPaddingStart(), getPaddingTop(), getMeasuredWidth() - getPaddingEnd(), getMeasuredHeight() - getPaddingBottom());
    }

    /**
     * Reaches index i by calling setSelectedIndex once per page in the right direction, so each
     * call is a one-step move that the windowing logic can handle. The first call targets the
     * current index and returns at once. isProgressing makes each step instant.
     */
    private final void setProgress(int i) {
        int i2 = this.selectedIndex;
        this.isProgressing = true;
        if (i > i2) {
            if (i2 <= i) {
                int i3 = i2;
                while (true) {
                    setSelectedIndex(i3);
                    if (i3 == i) {
                        break;
                    }
                    i3++;
                }
            }
        } else if (i <= i2) {
            int i4 = i2;
            while (true) {
                setSelectedIndex(i4);
                if (i4 == i) {
                    break;
                }
                i4--;
            }
        }
        this.isProgressing = false;
    }

    @Override // app.ui.DotIndicator3
    public final void setIndex(int i) {
        setSelectedIndex(i);
    }

    /**
     * A delay of zero applies the change synchronously. Otherwise a runnable carrying the index
     * and this view is posted on the lifecycle-bound handler; if no handler exists, nothing is
     * posted.
     */
    public final void setSmallDotDelayed(int i, long j) {
        if (j == 0) {
            setSmallDot(i);
            return;
        }
        Handler handler = this.handler;
        if (handler != null) {
            handler.postDelayed(new ARunnableS15S0101000_5(i, this, 9), j);
        }
    }

    /**
     * Returns null for indices outside 0..count-1, so callers can pass selectedIndex ± 1 at the
     * ends without checking. A dot currently showing another drawable, such as aa4, is reset to
     * aa1 first, which also resets its transition to the start state.
     */
    public final TransitionDrawable getTransitionDrawable(int i) {
        TransitionDrawable transitionDrawable;
        if (i < 0 || i >= this.count) {
            return null;
        }
        if (ListProtector.get(this.dotViews, i).getDrawable() instanceof TransitionDrawable) {
            transitionDrawable = (TransitionDrawable) ListProtector.get(this.dotViews, i).getDrawable();
        } else {
            ListProtector.get(this.dotViews, i).setImageResource(R.drawable.aa1);
            transitionDrawable = (TransitionDrawable) ListProtector.get(this.dotViews, i).getDrawable();
        }
        return transitionDrawable;
    }

    /**
     * Handles moves of more than one page. With at most six pages there is no scrolling, so only
     * windowIndex and the two highlights change.
     */
    public final void jumpTo(int i) {
        if (i == this.selectedIndex) {
            return;
        }
        if (i >= 0 && i < this.count) {
            int i2 = this.count;
            int i3 = this.maxDots;
            if (i2 <= i3) {
                this.windowIndex = i;
            } else {
                // First index from which the window is pinned to the end. For example, with 10
                // pages this is 10 - 5 = 5, so targets 5..9 are walked to step by step.
                int i4 = i2 - (i3 - 1);
                if (i < i2 && i4 <= i) {
                    setProgress(i);
                    return;
                }
                // Targets from 2 up to the pinned range are also walked; only targets 0 and 1 fall
                // through to the reset below.
                if (2 <= i) {
                    if (i < i4) {
                        setProgress(i);
                        return;
                    }
                } else if (i >= 0 && i < 2) {
                    // Reset to the initial window: dots 0..4 become full-size again and dot 5 is
                    // made small, matching what setCount produces.
                    this.windowIndex = i;
                    this.offset = 0;
                    for (int i5 = 0; i5 < i3 - 1; i5++) {
                        if (i5 != this.selectedIndex) {
                            ListProtector.get(this.dotViews, i5).setImageResource(R.drawable.aa1);
                        }
                    }
                    setSmallDotDelayed(this.maxDots - 1, 0L);
                }
                // Move the dots back so the first one sits at the content start.
                float x;
                int start;
                // In RTL the first dot belongs at the right edge, one dot width inside the end
                // padding.
                if (RtlUtils6.isRtl(getContext())) {
                    x = ListProtector.get(this.dotViews, 0).getX();
                    start = getLayoutParams().width - this.dotSize - getPaddingEnd();
                } else {
                    x = ListProtector.get(this.dotViews, 0).getX();
                    start = getPaddingStart();
                }
                // Every dot moves by the same amount, so their spacing is kept and only the row is
                // re-anchored.
                float shift = x - start;
                int i6 = this.count;
                for (int i7 = 0; i7 < i6; i7++) {
                    ImageView imageView = ListProtector.get(this.dotViews, i7);
                    ViewUtils5.setViewX(imageView, imageView.getX() - shift);
                }
            }
            // Fades the old dot out and the new one in over 200ms; getTransitionDrawable's null
            // return covers out-of-range indices.
            TransitionDrawable transitionDrawable = getTransitionDrawable(this.selectedIndex);
            if (transitionDrawable != null) {
                transitionDrawable.reverseTransition(200);
            }
            TransitionDrawable transitionDrawable2 = getTransitionDrawable(i);
            if (transitionDrawable2 != null) {
                transitionDrawable2.startTransition(200);
            }
            this.selectedIndex = i;
        }
    }

    /**
     * Slides every dot by one dot-plus-gap, leftward when z is true. The direction flips under the
     * global RTL check. For example, 6px dots with 6px gaps move offset by -12px per forward step.
     */
    public final void animateShift(boolean z) {
        AnimatorSet animatorSet = this.animatorSet;
        // An unfinished shift is cancelled and each dot snapped to the last target offset, so the
        // new animation starts from a consistent position instead of a midway one.
        if (animatorSet != null && animatorSet.isRunning()) {
            AnimatorSet animatorSet2 = this.animatorSet;
            if (animatorSet2 != null) {
                animatorSet2.cancel();
            }
            for (int i = 0; i < this.count; i++) {
                ViewUtils5.setViewTranslationX(ListProtector.get(this.dotViews, i), this.offset);
            }
        }
        this.animatorSet = new AnimatorSet();
        int i2 = z ? (-this.dotSize) - this.dotSpacing : this.dotSize + this.dotSpacing;
        if (RtlUtils6.isRtlGlobal()) {
            i2 = -i2;
        }
        this.offset += i2;
        int i3 = this.count;
        for (int i4 = 0; i4 < i3; i4++) {
            View view = ListProtector.get(this.dotViews, i4);
            AnimatorSet animatorSet3 = this.animatorSet;
            if (animatorSet3 != null) {
                // Each dot animates from its current translation to the shared offset, keeping the
                // whole row aligned.
                animatorSet3.playTogether(ObjectAnimator.ofFloat(view, "translationX", view.getTranslationX(), this.offset));
            }
        }
        long duration = this.isProgressing ? 0L : 200L;
        AnimatorSet animatorSet4 = this.animatorSet;
        if (animatorSet4 != null) {
            animatorSet4.setDuration(duration);
        }
        AnimatorSet animatorSet5 = this.animatorSet;
        if (animatorSet5 != null) {
            animatorSet5.start();
        }
    }

    @Override // app.ui.DotIndicator3
    public final void hide() {
        int visibility = getVisibility();
        // The previous visibility is read first so the helper gets both the old value and the new
        // value 8 (GONE).
        setVisibility(8);
        AttachInfoRecomputeHelper.notifyVisibilityChanged(visibility, 8, this);
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The blurred rectangle is drawn before the child dots, so it shows as a shadow behind
        // them.
        canvas.drawRect(getContentRect(), this.shadowPaint);
    }

    @Override // app.ui.DotIndicator3
    public void setCount(int i) {
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null);
        removeAllViews();
        this.dotViews.clear();
        this.windowIndex = 0;
        this.selectedIndex = 0;
        this.count = i;
        this.offset = 0;
        if (i <= 1) {
            return;
        }
        int i2 = this.maxDots;
        int dotsWidth;
        int spacingWidth;
        // The width covers at most maxDots dots. For example, 3 pages with 6px dots and gaps gives
        // 3*6 + 2*6 = 30px, while 10 pages is capped at 6*6 + 5*6 = 66px, both plus padding.
        if (i >= i2) {
            dotsWidth = this.dotSize * i2;
            spacingWidth = (i2 - 1) * this.dotSpacing;
        } else {
            spacingWidth = this.dotSize * i;
            dotsWidth = (i - 1) * this.dotSpacing;
        }
        getLayoutParams().width = dotsWidth + spacingWidth + getPaddingStart() + getPaddingEnd();
        getLayoutParams().height = this.dotSize + getPaddingTop() + getPaddingBottom();
        int i3 = 0;
        do {
            int i4 = this.dotSize;
            ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(i4, i4);
            // Only dots after the first get a gap, placed on the side facing the previous dot,
            // which is the right margin in RTL.
            if (i3 > 0) {
                if (RtlUtils6.isRtl(getContext())) {
                    layoutParams.setMargins(0, 0, this.dotSpacing, 0);
                } else {
                    layoutParams.setMargins(this.dotSpacing, 0, 0, 0);
                }
            }
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(R.drawable.aa1);
            ViewUtils5.setViewLayoutParams(imageView, layoutParams);
            addView(imageView);
            this.dotViews.add(imageView);
            i3++;
        } while (i3 < i);
        TransitionDrawable transitionDrawable = getTransitionDrawable(0);
        if (transitionDrawable != null) {
            // Page 0 starts selected, so its transition is jumped straight to the end state with
            // no animation.
            transitionDrawable.startTransition(0);
        }
        int i5 = this.maxDots;
        // With more than six pages the last visible dot, index 5, starts small to hint that more
        // pages follow.
        if (i > i5) {
            setSmallDotDelayed(i5 - 1, 0L);
        }
    }

    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Only the first owner is used; later calls keep the existing handler.
        if (this.handler == null) {
            SafeHandler safeHandler = new SafeHandler(lifecycleOwner);
            this.handler = safeHandler;
        }
    }

    public final void setSelectedIndex(int i) {
        int i2 = this.selectedIndex;
        if (i == i2) {
            return;
        }
        int i3 = 0;
        if (i >= 0 && i < this.count) {
            int i4 = this.maxDots;
            int i5 = 200;
            // Without scrolling, windowIndex stays equal to selectedIndex, so the dot at
            // windowIndex is the one being deselected.
            if (this.count <= i4) {
                if (Math.abs(i - i2) == 1) {
                    if (i > this.selectedIndex) {
                        TransitionDrawable transitionDrawable3 = getTransitionDrawable(this.windowIndex);
                        if (transitionDrawable3 != null) {
                            transitionDrawable3.reverseTransition(200);
                        }
                        TransitionDrawable transitionDrawable4 = getTransitionDrawable(this.selectedIndex + 1);
                        if (transitionDrawable4 != null) {
                            transitionDrawable4.startTransition(200);
                        }
                        this.selectedIndex++;
                        this.windowIndex++;
                        return;
                    }
                    TransitionDrawable transitionDrawable5 = getTransitionDrawable(this.windowIndex);
                    if (transitionDrawable5 != null) {
                        transitionDrawable5.reverseTransition(200);
                    }
                    TransitionDrawable transitionDrawable6 = getTransitionDrawable(this.selectedIndex - 1);
                    if (transitionDrawable6 != null) {
                        transitionDrawable6.startTransition(200);
                    }
                    this.selectedIndex--;
                    this.windowIndex--;
                    return;
                }
                jumpTo(i);
                return;
            }
            if (Math.abs(i - i2) == 1) {
                int i6 = this.selectedIndex;
                if (i > i6) {
                    // Forward step. When the selection is at the middle slot and the window can
                    // still advance, the row shifts left instead of windowIndex growing. For
                    // example, with 10 pages and selectedIndex 3, dots 1..6 become visible: dot 6
                    // turns small, dot 5 full-size and dot 1 small.
                    int i7 = this.maxDots / 2;
                    if (!this.isProgressing) {
                        i3 = 200;
                    }
                    int i8 = this.windowIndex;
                    if (i8 == i7 && i6 != this.count - i7) {
                        animateShift(true);
                        int i9 = this.selectedIndex;
                        // Skipped when the step reaches the last window, because the dot three
                        // ahead would then be the final page, which stays full-size.
                        if (i9 != this.count - i7 - 1) {
                            setSmallDotDelayed(i9 + i7, i3);
                        }
                        int i10 = this.selectedIndex + (this.maxDots - i7 - 1);
                        ListProtector.get(this.dotViews, i10).setImageResource(R.drawable.aa1);
                        setSmallDotDelayed(this.selectedIndex - (i7 - 1), i3);
                    } else {
                        this.windowIndex = i8 + 1;
                    }
                    TransitionDrawable transitionDrawable7 = getTransitionDrawable(this.selectedIndex);
                    if (transitionDrawable7 != null) {
                        transitionDrawable7.reverseTransition(i3);
                    }
                    TransitionDrawable transitionDrawable8 = getTransitionDrawable(this.selectedIndex + 1);
                    if (transitionDrawable8 != null) {
                        transitionDrawable8.startTransition(i3);
                    }
                    this.selectedIndex++;
                    return;
                }
                // Backward step, mirroring the forward case. For example, with selectedIndex 6 the
                // window moves to dots 2..7: dot 2 turns small, dot 3 full-size and dot 7 small.
                int i7 = this.maxDots / 2;
                if (this.isProgressing) {
                    i5 = 0;
                }
                int i8 = this.windowIndex;
                if (i8 == i7 && i6 != i7) {
                    animateShift(false);
                    int i9 = this.selectedIndex;
                    // Skipped when the step reaches the first window, so page 0 stays full-size.
                    if (i9 != i7 + 1) {
                        setSmallDotDelayed(i9 - i7 - 1, i5);
                    }
                    int i10 = this.selectedIndex - i7;
                    ListProtector.get(this.dotViews, i10).setImageResource(R.drawable.aa1);
                    setSmallDotDelayed(this.selectedIndex + i7 - 2, i5);
                } else {
                    this.windowIndex = i8 - 1;
                }
                TransitionDrawable transitionDrawable9 = getTransitionDrawable(this.selectedIndex);
                if (transitionDrawable9 != null) {
                    transitionDrawable9.reverseTransition(i5);
                }
                TransitionDrawable transitionDrawable10 = getTransitionDrawable(this.selectedIndex - 1);
                if (transitionDrawable10 != null) {
                    transitionDrawable10.startTransition(i5);
                }
                this.selectedIndex--;
                return;
            }
            jumpTo(i);
        }
    }

    /**
     * Dots next to or at the selection are never shrunk, and indices past the last page are
     * ignored.
     */
    public final void setSmallDot(int i) {
        if (Math.abs(i - this.selectedIndex) <= 1 || i >= this.count) {
            return;
        }
        ListProtector.get(this.dotViews, i).setImageResource(R.drawable.aa4);
    }

    @Override // app.ui.DotIndicator3
    public final void show() {
        int visibility = getVisibility();
        // Mirrors hide: visibility 0 is VISIBLE, and the old value is passed along with it.
        setVisibility(0);
        AttachInfoRecomputeHelper.notifyVisibilityChanged(visibility, 0, this);
    }
}
