/*
 * Overrides each non-final ItemStyleBase getter to return its own values, which are the same as
 * variants A and B. It has zero start and end insets, a rounded 14 dp height, a rounded 2 dp end
 * margin, flags of 81 and enabled set to true. The initializer runs after ItemStyleBase's, so the
 * parent fields exist but are shadowed through the getters. The final getCornerRadius still
 * returns the base 10 dp radius.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Variant C: zero insets, enabled, and its own attribute ids.
 */
public final class ItemStyleVariantC extends ItemStyleBase {

    public final int startInset;
    public final int height;
    public final int endInset;
    public final int iconTintAttr;
    public final float alpha;
    public final int secondaryAttr;
    public final int marginStart;
    public final int backgroundAttr;
    public final int gravity;
    public final boolean enabled5;

    {
        int px = DimensionUtils2.roundToInt(DpConverter2.dpToPx(14));
        int px2 = DimensionUtils2.roundToInt(DpConverter2.dpToPx(2));
        enabled5 = true;
        startInset = 0;
        height = px;
        endInset = 0;
        // getColorAttr returns this value, while secondaryAttr and backgroundAttr share one
        // different attribute id.
        iconTintAttr = R.attr.tu;
        alpha = 0f;
        secondaryAttr = R.attr.a0u;
        // getMarginEnd reads this field, despite its name.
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
        return enabled5;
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
