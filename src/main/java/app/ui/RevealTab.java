/*
 * Top tab model for the REVEAL shoot mode. Whether it shows a tooltip is decided once, at
 * construction, from a frequency-limiter flag. After that, getTooltip either builds a new tooltip
 * model from a string resource on each call or returns null.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class RevealTab implements ITopCameraShootModeUIModel {
    public final boolean shouldShowTooltip;
    public boolean defaultSelected;

    // 通过检查flag来决策，tooltip是否出现
    public RevealTab() {
        // The negated flag result is fixed for this instance's lifetime, so later getTooltip calls
        // never consult the limiter again.
        this.shouldShowTooltip = !PromptFrequencyLimiter.checkAndMarkFlag(
                "reveal_story_guide_camera_tab_tooltip_shown"
        );
    }

    @Override
    public final String getName() {
        return StringResolver6.loadString(TabType3.REVEAL.getNameResId());
    }

    @Override
    public final TopTabTooltipModel getTooltip() {
        if (this.shouldShowTooltip) {
            String text = StringResolver6.loadString(R.string.t3w);
            return new TopTabTooltipModel(text);
        }
        return null;
    }

    @Override
    public final void setDefaultSelected(boolean value) {
        this.defaultSelected = value;
    }

    @Override
    public final boolean isDefault()  {
        return this.defaultSelected;
    }

    @Override
    public final TabType3 getShootMode() {
        return TabType3.REVEAL;
    }

    @Override
    public final void reset() {
        // No state to reset
    }

}
