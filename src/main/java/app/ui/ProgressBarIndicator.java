/*
 * Slide indicator whose selected dot becomes a wider bar showing a RoundRectProgressDrawable.
 * Fades grow or shrink the dot's width together with its alpha, and onOffsetChanged feeds the
 * drawable's progress. One drawable instance is shared: it moves onto whichever dot is faded in,
 * and its progress restarts at 0 each time.
 */
package app.ui;

import Y.AAListenerS156S0300000_11;
import Y.AUListenerS198S0200000_11;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.widget.ImageView;

import com.bytedance.mt.protector.impl.collections.ListProtector;

public final class ProgressBarIndicator extends SlideIndicator {

    public final BottomBarView host5;

    /**
     * Width of the active bar, built by passing 16 through DpConverter2.toPx and then
     * DimensionUtils2.toPx.
     */
    public final int barWidth;
    public final DotAnimator progressAnimatorType = DotAnimator.PROGRESS_BAR;
    public final RoundRectProgressDrawable progressDrawable;

    @Override
    public final DotAnimator getAnimatorType() {
        return progressAnimatorType;
    }

    @Override
    public final int getCurrentPosition() {
        // The active bar is barWidth wide instead of dotSize, so the extra width is added to the
        // inherited position.
        return super.getCurrentPosition() + this.barWidth - this.host5.getDotSize();
    }

    @Override
    public final void onPageSelected(int i) {
        // Both width/alpha animations are cancelled before the inherited selection handling runs,
        // so an unfinished fade cannot keep resizing a dot afterwards.
        Animator animator = this.host5.animatorPrimary;
        if (animator != null) {
            animator.cancel();
        }
        Animator animator2 = this.host5.animatorSecondary;
        if (animator2 != null) {
            animator2.cancel();
        }
        super.onPageSelected(i);
    }

    @Override
    public final void fadeInDot(int i, long j) {
        BottomBarView bottomBarView = this.host5;
        Animator animator;
        ValueAnimator widthAnimator;
        ObjectAnimator objectAnimatorOfFloat;
        AnimatorSet animatorSet;
        ImageView imageView = bottomBarView.getDotView(i);
        if (imageView == null) {
            return;
        }
        this.progressDrawable.setProgress(0.0f);
        imageView.setImageDrawable(this.progressDrawable);
        // A zero or negative duration sets full alpha and the bar width at once, which is what
        // updateDot's zero-duration calls get.
        if (j <= 0) {
            ViewUtils5.setViewAlpha(imageView, 1.0f);
            BottomBarView.setViewWidth(this.barWidth, imageView);
            return;
        }
        animator = this.host5.animatorPrimary;
        if (animator != null) {
            animator.cancel();
        }
        // Width and alpha start from the view's current values, so a fade that was cancelled
        // part-way continues from where it stopped.
        widthAnimator = ValueAnimator.ofInt(imageView.getWidth(), this.barWidth);
        widthAnimator.addUpdateListener(new AUListenerS198S0200000_11(bottomBarView, imageView, 2));
        widthAnimator.setDuration(j);
        objectAnimatorOfFloat = ObjectAnimator.ofFloat(imageView, "alpha", imageView.getAlpha(), 1.0f);
        objectAnimatorOfFloat.setDuration(j);
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(widthAnimator, objectAnimatorOfFloat);
        animatorSet.addListener(new AAListenerS156S0300000_11(bottomBarView, imageView, this, 2));
        animatorSet.start();
        // Kept here so the next fade-in or onPageSelected can cancel it.
        this.host5.animatorPrimary = animatorSet;
    }

    @Override
    public final void fadeOutDot(int i, long j) {
        BottomBarView bottomBarView = this.host5;
        AnimatorSet animatorSet;
        ValueAnimator widthAnimator;
        ObjectAnimator objectAnimatorOfFloat;
        ImageView imageView = bottomBarView.getDotView(i);
        if (imageView == null) {
            return;
        }
        bottomBarView.setDotImage(imageView);
        // In the immediate case the dot gets dimmed alpha and plain dot width.
        if (j <= 0) {
            ViewUtils5.setViewAlpha(imageView, getItemWidth());
            BottomBarView.setViewWidth(this.host5.getDotSize(), imageView);
            return;
        }
        Animator animator = this.host5.animatorSecondary;
        if (animator != null) {
            animator.cancel();
        }
        // Shrinks back to dotSize and the dimmed alpha together; the set is held in
        // animatorSecondary.
        widthAnimator = ValueAnimator.ofInt(imageView.getWidth(), this.host5.getDotSize());
        widthAnimator.addUpdateListener(new AUListenerS198S0200000_11(bottomBarView, imageView, 3));
        widthAnimator.setDuration(j);
        objectAnimatorOfFloat = ObjectAnimator.ofFloat(imageView, "alpha", imageView.getAlpha(), getItemWidth());
        objectAnimatorOfFloat.setDuration(j);
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(widthAnimator, objectAnimatorOfFloat);
        animatorSet.addListener(new AAListenerS156S0300000_11(bottomBarView, imageView, this, 3));
        animatorSet.start();
        this.host5.animatorSecondary = animatorSet;
    }

    @Override
    public final void onOffsetChanged(float f) {
        // Progress goes straight to the shared drawable, so it shows on whichever dot currently
        // holds that drawable.
        this.progressDrawable.setProgress(f);
    }

    @Override
    public final void resetDot(int i) {
        // A dot still showing the progress drawable is the active bar. The inherited reset would
        // give it the plain dot image and dim it, so it is skipped.
        if (!(ListProtector.get(this.host5.dotViews, i).getDrawable() instanceof RoundRectProgressDrawable)) {
            super.resetDot(i);
        }
    }

    public ProgressBarIndicator(BottomBarView bottomBarView, Context context) {
        super(bottomBarView);
        this.host5 = bottomBarView;
        this.barWidth = DimensionUtils2.toPx(DpConverter2.toPx(16));
        this.progressDrawable = new RoundRectProgressDrawable(context);
    }

}
