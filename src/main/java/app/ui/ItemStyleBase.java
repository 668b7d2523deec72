/*
 * Implements ItemStyleSpec with one default set of item style values, each computed once by the
 * instance initializer and returned unchanged. The four variant classes extend it and override its
 * non-final getters with their own fields; Variant D leaves getIconAttr as it is. getCornerRadius
 * is final, so every variant keeps this class's rounded 10 dp radius.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Base style values: pixel sizes, theme attribute ids and flags.
 */
public class ItemStyleBase implements ItemStyleSpec {

    public final int paddingStart;
    public final int itemHeight;
    public final int paddingEnd;
    public final int colorAttr;
    public final float scale;
    public final int iconAttr;
    public final int marginEnd;
    public final int cornerRadius;
    public final boolean enabled;
    public final int textAttr;
    public final int flags;


    {
        // paddingStart and paddingEnd take the same rounded 4 dp; a variant that changes one
        // getter does not change the other.
        paddingStart = DimensionUtils2.roundToInt(DpConverter2.dpToPx(4));
        itemHeight = DimensionUtils2.roundToInt(DpConverter2.dpToPx(15));
        paddingEnd = DimensionUtils2.roundToInt(DpConverter2.dpToPx(4));
        colorAttr = R.attr.c6;
        // Unlike the sizes around it, scale keeps the unrounded float that dpToPx returns for 2
        // dp.
        scale = DpConverter2.dpToPx(2);
        iconAttr = R.attr.n_;
        marginEnd = DimensionUtils2.roundToInt(DpConverter2.dpToPx(1.5));
        cornerRadius = DimensionUtils2.roundToInt(DpConverter2.dpToPx(10));
        // Base items report false here, while each variant's isEnabled returns true from its own
        // field instead.
        enabled = false;
        textAttr = R.attr.a0u;
        flags = 92;
    }

    @Override
    public float getScale() {
        return scale;
    }

    @Override
    public int getTextAttr() {
        return textAttr;
    }

    @Override
    public int getMarginEnd() {
        return marginEnd;
    }

    @Override
    public int getIconAttr() {
        return iconAttr;
    }

    @Override
    public int getPaddingStart() {
        return paddingStart;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public int getColorAttr() {
        return colorAttr;
    }

    @Override
    public int getPaddingEnd() {
        return paddingEnd;
    }

    @Override
    public int getFlags() {
        return flags;
    }

    @Override
    public int getItemHeight() {
        return itemHeight;
    }

    @Override
    public final int getCornerRadius() {
        return cornerRadius;
    }
}
