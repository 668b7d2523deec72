/*
 * Drives a ShareSheetPanelFragment's layout from an integer animation. Each frame moves the
 * content guideline to the animated value and may grow the sheet container to that value plus
 * three fixed offsets. A non-integer or null animated value counts as 0.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

import com.ss.android.ugc.aweme.minis.page.main.fragment.ShareSheetPanelFragment;

public final class PanelOffsetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final ShareSheetPanelFragment fragment;
    public final int baseOffset;
    public final int extraOffset;
    public final int bottomInset;

    public PanelOffsetAnimationListener(ShareSheetPanelFragment shareSheetPanelFragment, int i, int i2, int i3) {
        this.fragment = shareSheetPanelFragment;
        this.baseOffset = i;
        this.extraOffset = i2;
        this.bottomInset = i3;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        Integer num;
        int i = 0;
        if ((animatedValue instanceof Integer) && (num = (Integer) animatedValue) != null) {
            i = num.intValue();
        }
        ShareSheetPanelFragment shareSheetPanelFragment = this.fragment;
        ContentHolder2 contentHolder2 = shareSheetPanelFragment.contentHolder;
        if (contentHolder2 != null) {
            contentHolder2.setGuidelineEnd(i);
        }
        // Example: value 100 with offsets 20, 30 and 10 gives 160, which is applied only when the
        // fragment's selectedIndex is below 160. Smaller sums leave the container as it is.
        int i2 = i + this.baseOffset + this.extraOffset + this.bottomInset;
        if (i2 > this.fragment.selectedIndex) {
            View view = this.fragment.sheetContainer;
            if (view != null) {
                this.fragment.setViewHeight(i2, view);
            }
        }
    }
}
