/*
 * Subclass of the default panel style whose non-final getters read fields of its own. Every value
 * equals the base default, so results match the base class. Visibility, top margin and divider
 * attribute still come from the base's final getters.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Style variant that keeps its own copies of the item-level style values.
 */
public final class CompactPanelStyleConfig extends PanelStyleConfig {
    public final int compactMinHeight = 0;
    /**
     * Converted from dp to pixels once, when the object is built.
     */
    public final int compactItemHeight = DimensionUtils.dpToPx(DpConverter.toDpValue(14));
    public final int compactPaddingBottom = 0;
    public final int compactTextColorAttr = R.attr.tu;
    public final float compactAlphaValue = 0.0f;
    public final int compactDividerHeight = DimensionUtils.dpToPx(DpConverter.toDpValue(2));
    public final int compactDividerAttr = R.attr.fo;
    public final int compactGravity = 81;

    @Override
    public final int getGravity() {
        return this.compactGravity;
    }

    @Override
    public final int getMinHeight() {
        return this.compactMinHeight;
    }

    @Override
    public final int getItemHeight() {
        return this.compactItemHeight;
    }

    @Override
    public final int getPaddingBottom() {
        return this.compactPaddingBottom;
    }

    @Override
    public final int getTextColorAttr() {
        return this.compactTextColorAttr;
    }

    @Override
    public final float getAlphaValue() {
        return this.compactAlphaValue;
    }

    @Override
    public final int getDividerHeight() {
        return this.compactDividerHeight;
    }

    /**
     * Returns compactDividerAttr, which holds the same attribute as the base background, not the
     * base divider attribute.
     */
    @Override
    public final int getBackgroundAttr() {
        return this.compactDividerAttr;
    }

}
