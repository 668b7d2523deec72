/*
 * Supplies fixed layout and style values for a panel through PanelSettingsSpec. These are integer
 * constants for size, booleans for swipe and header, and spacing values passed from dp units
 * through a conversion on every call.
 */
package app.settings;

import app.ui.DpConverter2;
import app.ui.DimensionUtils2;
import ui.ImageLoader11;
import ui.CircleOptions2;

import com.ss.android.ugc.tiktok.lite.R;

import panelspec.PanelSettingsSpec;

public final class PanelSettings implements PanelSettingsSpec {

    @Override
    public final CircleOptions2 getDefaultStyle() {
        return ImageLoader11.DEFAULT_OPTIONS;
    }

    @Override
    public final int getTopMarginPx() {
        // The dp value goes through DpConverter2.fromDp and then DimensionUtils2.toPixelSize each
        // time, and nothing is cached.
        return DimensionUtils2.toPixelSize(DpConverter2.fromDp(9));
    }

    @Override
    public final int getMinHeight() {
        // Minimum and maximum height both return 91, so the panel height has no range to vary in.
        return 91;
    }

    @Override
    public final int getMaxWidth() {
        return 72;
    }

    @Override
    public final int getThemeAttr() {
        return R.attr.a0t;
    }

    @Override
    public final boolean isSwipeEnabled() {
        return false;
    }

    @Override
    public final int getSpacingPx() {
        return DimensionUtils2.toPixelSize(DpConverter2.fromDp(12));
    }

    @Override
    public final boolean shouldShowHeader() {
        return true;
    }

    @Override
    public final int getMaxHeight() {
        return 91;
    }

    @Override
    public final int getPaddingPx() {
        return DimensionUtils2.toPixelSize(DpConverter2.fromDp(4));
    }
}
