/*
 * Throttles height changes driven by a ValueAnimator. Each animation frame increments the shared
 * counter in $finishCount. Only frames whose new count is a multiple of $duration read the
 * animated Integer and pass it to a WindowHeightUpdater, together with $isTimeoutCallback,
 * $totalHeight and the presenter, which is applied to the presenter's dialog window.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.ss.android.ugc.aweme.relation.base.CustomDialogFragment;

public final class AnimatorHeightListener implements ValueAnimator.AnimatorUpdateListener {
    public final int $duration;
    public final IntHolder $finishCount;
    public final boolean $isTimeoutCallback;
    public final UserCardPopupPresenter $this_bindMaxPopupHeight;
    public final int $totalHeight;

    public AnimatorHeightListener(IntHolder intRef, int i, UserCardPopupPresenter userCardPopupPresenter, boolean z, int i2) {
        this.$finishCount = intRef;
        this.$duration = i;
        this.$this_bindMaxPopupHeight = userCardPopupPresenter;
        this.$isTimeoutCallback = z;
        this.$totalHeight = i2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        IntHolder intRef = this.$finishCount;
        int i = intRef.element + 1;
        intRef.element = i;
        // With $duration 3, frames 3, 6 and 9 apply a height and the rest are skipped; a $duration
        // of 0 makes the modulo throw ArithmeticException.
        if (i % this.$duration == 0) {
            int intValue = (Integer) valueAnimator.getAnimatedValue();
            CustomDialogFragment customDialogFragment = this.$this_bindMaxPopupHeight.dialogFragment;
            if (customDialogFragment != null) {
                customDialogFragment.applyToWindow(new WindowHeightUpdater(this.$isTimeoutCallback, this.$totalHeight, intValue, this.$this_bindMaxPopupHeight));
                return;
            }
        }
    }
}
