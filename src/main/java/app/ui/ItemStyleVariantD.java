/*
 * Overrides most ItemStyleBase getters with zero insets, a rounded 14 dp height, a rounded 2 dp
 * end margin, a scale of 0, flags of 81 and enabled set to true. Unlike variants A to C, it
 * declares no secondaryAttr and does not override getIconAttr, so that getter returns the base
 * class's iconAttr. getCornerRadius is final and keeps the base 10 dp radius.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Variant D: zero insets, enabled, and its own attribute ids.
 */
public final class ItemStyleVariantD extends ItemStyleBase {
    
    public final int startInset;
    public final int height;
    public final int endInset;
    public final int iconTintAttr;
    public final float alpha;
    public final int marginStart;
    public final int backgroundAttr;
    public final int gravity;
    public final boolean enabled6;

    {
        int px = DimensionUtils2.roundToInt(DpConverter2.dpToPx(14));
        int px2 = DimensionUtils2.roundToInt(DpConverter2.dpToPx(2));
        enabled6 = true;
        startInset = 0;
        height = px;
        endInset = 0;
        iconTintAttr = R.attr.tu;
        alpha = 0f;
        marginStart = px2;
        // Variants A to C use a different attribute here; getTextAttr returns this one.
        backgroundAttr = R.attr.a0t;
        gravity = 81;
    }

    @Override
    public final float getScale() {
        return alpha;
    }

    @Override
    public final int getTextAttr() {
        return backgroundAttr;
    }

    @Override
    public final int getMarginEnd() {
        return marginStart;
    }

    @Override
    public final int getPaddingStart() {
        return startInset;
    }

    @Override
    public final boolean isEnabled() {
        return enabled6;
    }

    @Override
    public final int getColorAttr() {
        return iconTintAttr;
    }

    @Override
    public final int getPaddingEnd() {
        return endInset;
    }

    @Override
    public final int getFlags() {
        return gravity;
    }

    @Override
    public final int getItemHeight() {
        return height;
    }
}
