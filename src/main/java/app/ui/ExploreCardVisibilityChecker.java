/*
 * Decides whether a view counts as visible by comparing a Float stored in its view tag with a
 * threshold read from a setting, but only while the visibility flag is on.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class ExploreCardVisibilityChecker implements CellBindListener {
    public final float visibleRatio;

    public ExploreCardVisibilityChecker() {
        // The threshold is captured once per checker, so later setting changes don't affect an
        // existing instance.
        float floatValue = ((Number) ExploreVisibleRatioSetting.settingValue.getValue()).floatValue();
        this.visibleRatio = floatValue;
    }

    // The view's tagged visible ratio must reach the configured threshold; untagged views count as -1.
    public final boolean isVisibleEnough(View view) {
        // With the flag off, every view is reported as not visible, whatever its tag holds.
        if (!CardVisibilityFlag.isEnabled()) {
            return false;
        }
        Object tag = view.getTag(R.id.h2w);
        Float f = tag instanceof Float ? (Float) tag : null;
        // Example with a threshold of 0.5: a tag of 0.6f passes and 0.4f fails; a tag that isn't a
        // Float is treated like a missing one.
        float ratio = f != null ? f.floatValue() : -1.0f;
        return ratio >= this.visibleRatio;
    }

    @Override
    public final float getVisibleRatio() {
        return this.visibleRatio;
    }

    /**
     * Nothing to reset, because the only state is the fixed threshold.
     */
    @Override
    public final void onVisibilityReset() {
    }
}
