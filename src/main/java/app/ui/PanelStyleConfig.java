/*
 * Default implementation of the rights panel style, where each getter returns a constant field
 * fixed at construction. Final getters (visibility, top margin, divider attribute) cannot be
 * replaced. The others can be overridden by subclasses that supply other values.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Default style values for a rights group.
 */
public class PanelStyleConfig implements RightsPanelStyle {
    /**
     * Reported by isVisible; the default style is not marked visible.
     */
    public final boolean visible = false;
    public final boolean enabled = true;
    /**
     * Dimension fields are converted from dp to pixels once, when the instance is created, so the
     * getters do no conversion.
     */
    public final int topMargin = DimensionUtils.dpToPx(DpConverter.toDpValue(10));
    public final int backgroundAttr = R.attr.fo;
    public final int gravity = 81;
    public final int minHeight = 0;
    public final int itemHeight = DimensionUtils.dpToPx(DpConverter.toDpValue(14));
    public final int paddingBottom = 0;
    public final int textColorAttr = R.attr.tu;
    public final float alphaValue = 0.0f;
    public final int dividerAttr = R.attr.a0u;
    public final int dividerHeight = DimensionUtils.dpToPx(DpConverter.toDpValue(2));

    @Override
    public final boolean isVisible() {
        return this.visible;
    }

    @Override
    public final int getTopMargin() {
        return this.topMargin;
    }

    /**
     * Non-final so a subclass can map the background to another attribute.
     */
    @Override
    public int getBackgroundAttr() {
        return this.backgroundAttr;
    }

    @Override
    public int getGravity() {
        return this.gravity;
    }

    @Override
    public int getMinHeight() {
        return this.minHeight;
    }

    @Override
    public int getItemHeight() {
        return this.itemHeight;
    }

    @Override
    public int getPaddingBottom() {
        return this.paddingBottom;
    }

    @Override
    public int getTextColorAttr() {
        return this.textColorAttr;
    }

    @Override
    public float getAlphaValue() {
        return this.alphaValue;
    }

    @Override
    public final int getDividerAttr() {
        return this.dividerAttr;
    }

    @Override
    public int getDividerHeight() {
        return this.dividerHeight;
    }

}
