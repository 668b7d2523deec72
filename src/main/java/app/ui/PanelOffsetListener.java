/*
 * Animator listener that lays out the share sheet from an animated bottom offset. Each frame it
 * moves the panel's guideline to that offset and resizes the sheet container. The new height is
 * baseOffset + value + bottomOffset + the panel's extraSpacing, raised to the panel's
 * selectedIndex value when that is larger. When the value reaches zero, the share callback is
 * expanded and a follow-up action is posted to the footer.
 */
package app.ui;

import Y.FragmentActionRunnable;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.minis.page.main.fragment.ShareSheetPanelFragment;

public final class PanelOffsetListener implements ValueAnimator.AnimatorUpdateListener {

    public final int bottomOffset;
    public final ShareSheetPanelFragment panel;

    public final int baseOffset;

    public PanelOffsetListener(ShareSheetPanelFragment panel, int baseOffset, int bottomOffset) {
        this.panel = panel;

        this.baseOffset = baseOffset;
        this.bottomOffset = bottomOffset;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        int bottomOffsetValue;
        // Any non-Integer animated value is treated as zero, which also enters the expanded branch
        // below.
        if (animatedValue instanceof Integer) {
            bottomOffsetValue = (Integer) animatedValue;
        } else {
            bottomOffsetValue = 0;
        }
        ConstraintGuidelineHolder constraintGuidelineHolder = this.panel.guidelineHolder;
        if (constraintGuidelineHolder != null) {
            constraintGuidelineHolder.setGuidelineEnd(bottomOffsetValue);
        }
        // For example, base 100, value 40, bottom 20 and spacing 8 give 168, unless selectedIndex
        // exceeds it.
        int max = Math.max(this.baseOffset + bottomOffsetValue + this.bottomOffset + this.panel.extraSpacing, this.panel.selectedIndex);
        View view = this.panel.sheetContainer;
        if (view != null) {
            this.panel.setViewHeight(max, view);
        }
        if (bottomOffsetValue == 0) {

            ShareSheetPanel shareSheetPanel = this.panel.shareCallback;
            if (shareSheetPanel != null) {
                shareSheetPanel.setExpanded(true);
            }
            FrameLayout layout = this.panel.footerLayout;
            if (layout != null) {
                // Posted to the footer's queue with code 65, so it runs after this update returns
                // instead of inside it.
                HandlerHook.viewPost(layout, new FragmentActionRunnable(this.panel, 65));
            }
        }
    }
}
