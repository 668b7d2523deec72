/*
 * Animator listener that finishes a text swap between two view groups, whether the animation ends
 * or is cancelled. The first six constructor arguments configure the end path and the last six the
 * cancel path. Each path sets its translation on both groups, writes its label into one text view
 * and clears the other, restores full alpha on the first group, hides the alternate group, and
 * clears the shared AnimatorCanceller.runningAnimator so CancelBottomBarRunnable no longer finds
 * it.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.tux.input.TuxTextView;

public final class SwapTextAnimatorListener implements Animator.AnimatorListener {
    public final ViewGroup primaryGroup;

    public final float endValue;

    public final ViewGroup endAltGroup;

    public final TuxTextView primaryText;

    public final CharSequence primaryLabel;

    public final TuxTextView primaryEmpty;

    public final ViewGroup cancelPrimaryGroup;

    public final float cancelValue;

    public final ViewGroup cancelAltGroup;

    public final TuxTextView altText;

    public final CharSequence altLabel;

    public final TuxTextView altEmpty;

    /**
     * Uses the cancel-path views and altLabel, so a cancelled swap can land on a different label
     * and translation than a normal end.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
        ViewUtils5.setViewTranslation(this.cancelPrimaryGroup, this.cancelValue);
        ViewUtils5.setViewTranslation(this.cancelAltGroup, this.cancelValue);
        this.altText.setText(this.altLabel);
        this.altEmpty.setText("");
        ViewUtils5.setViewAlpha(this.cancelPrimaryGroup, 1.0f);
        // GONE makes the alternate group stop taking layout space.
        ViewUtils5.setGroupVisibility(View.GONE, this.cancelAltGroup);
        // Clearing the shared reference drops the finished set so it is not cancelled again.
        AnimatorCanceller.runningAnimator = null;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ViewUtils5.setViewTranslation(this.primaryGroup, this.endValue);
        ViewUtils5.setViewTranslation(this.endAltGroup, this.endValue);
        this.primaryText.setText(this.primaryLabel);
        this.primaryEmpty.setText("");
        // Alpha goes back to 1 in case the animation faded the group part-way.
        ViewUtils5.setViewAlpha(this.primaryGroup, 1.0f);
        // GONE removes the alternate group from layout once the swap is done.
        ViewUtils5.setGroupVisibility(View.GONE, this.endAltGroup);
        AnimatorCanceller.runningAnimator = null;
    }

    public SwapTextAnimatorListener(ViewGroup primaryGroup, float endValue, ViewGroup endAltGroup, TuxTextView primaryText, CharSequence primaryLabel, TuxTextView primaryEmpty, ViewGroup cancelPrimaryGroup, float cancelValue, ViewGroup cancelAltGroup, TuxTextView altText, CharSequence altLabel, TuxTextView altEmpty) {
        this.primaryGroup = primaryGroup;
        this.endValue = endValue;
        this.endAltGroup = endAltGroup;
        this.primaryText = primaryText;
        this.primaryLabel = primaryLabel;
        this.primaryEmpty = primaryEmpty;
        this.cancelPrimaryGroup = cancelPrimaryGroup;
        this.cancelValue = cancelValue;
        this.cancelAltGroup = cancelAltGroup;
        this.altText = altText;
        this.altLabel = altLabel;
        this.altEmpty = altEmpty;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
