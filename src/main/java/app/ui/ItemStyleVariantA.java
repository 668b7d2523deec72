/*
 * Replaces the ItemStyleBase values through overridden getters that read this class's own fields.
 * Those fields are set after the base initializer has already filled the parent's fields, which
 * stay present but are not returned. Several getters read differently named fields, for example
 * getMarginEnd returns marginStart and getFlags returns gravity, so change a getter and its field
 * together. getCornerRadius is not overridden and still returns the base 10 dp value.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Variant A: zero insets, enabled, and its own attribute ids.
 */
public final class ItemStyleVariantA extends ItemStyleBase {

    public final int startInset;
    public final int height;
    public final int endInset;
    public final int iconTintAttr;
    public final float alpha;
    public final int secondaryAttr;
    public final int marginStart;
    public final int backgroundAttr;
    public final int gravity;
    public final boolean enabled3;

    {
        int px = DimensionUtils2.roundToInt(DpConverter2.dpToPx(14));
        int px2 = DimensionUtils2.roundToInt(DpConverter2.dpToPx(2));
        enabled3 = true;
        startInset = 0;
        height = px;
        endInset = 0;
        iconTintAttr = R.attr.tu;
        // Scale here is a literal 0, not a dp conversion like the base class's 2 dp value.
        alpha = 0f;
        secondaryAttr = R.attr.a0u;
        marginStart = px2;
        backgroundAttr = R.attr.a0u;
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

    /**
     * This returns the rounded 2 dp stored in marginStart and replaces the base class's rounded
     * 1.5 dp margin.
     */
    @Override
    public final int getMarginEnd() {
        return marginStart;
    }

    @Override
    public final int getIconAttr() {
        return secondaryAttr;
    }

    @Override
    public final int getPaddingStart() {
        return startInset;
    }

    @Override
    public final boolean isEnabled() {
        return enabled3;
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
