/*
 * Theme config whose getters each return a field fixed at construction. Getter names do not map
 * one to one onto field names: getTextColor returns startIcon, getIconRes returns textRes,
 * getPaddingTop returns badgeRes and getStrokeWidth returns gap. Check this mapping before
 * changing a field.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public class ExtendedThemeConfig extends ThemeConfig {
    public final boolean visible;

    public final int gap;

    public final int badgeRes;

    public final int itemHeightDp;

    public final int accentColor;

    public final float weight;

    public final int endPadding;

    public final int gravity;

    public final int textRes;

    public final int startIcon;

    @Override
    public final float getScale() {
        return this.weight;
    }

    @Override
    public final int getTintColor() {
        return this.accentColor;
    }

    @Override
    public final int getStrokeWidth() {
        return this.gap;
    }

    @Override
    public final int getTextColor() {
        return this.startIcon;
    }

    @Override
    public final int getPaddingTop() {
        return this.badgeRes;
    }

    @Override
    public final boolean isEnabled() {
        return this.visible;
    }

    @Override
    public final int getIconRes() {
        return this.textRes;
    }

    @Override
    public final int getPaddingBottom() {
        return this.endPadding;
    }

    /**
     * Unlike the other getters this one is not final, and DismissibleThemeConfig overrides it to
     * return 61 instead of 81.
     */
    @Override
    public int getResultCode() {
        return this.gravity;
    }

    @Override
    public final int getItemHeight() {
        return this.itemHeightDp;
    }

    /**
     * Dimensions go from dp to pixels through DpConverter2 and DimensionUtils2: 14 dp for item
     * height and 2 dp for gap. accentColor and startIcon share the same attribute.
     */
    public ExtendedThemeConfig() {
        this.visible = true;
        this.badgeRes = 0;
        this.itemHeightDp = DimensionUtils2.toPx(DpConverter2.toDp((Object) Integer.valueOf(14)));
        this.endPadding = 0;
        this.textRes = R.attr.tu;
        this.weight = 0.0F;
        this.startIcon = R.attr.a0u;
        this.gap = DimensionUtils2.toPx(DpConverter2.toDp((Object) Integer.valueOf(2)));
        this.accentColor = R.attr.a0u;
        this.gravity = 81;
    }
}
