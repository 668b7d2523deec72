/*
 * Root of the style chain DefaultStyle, ExtendedStyle and CompactStyle, implementing EffectMap.
 * The constructor fills final fields with dp-converted sizes, theme attribute ids and a
 * TextLayoutMode, and each getter returns one field. Subclasses override getters to read their own
 * fields, so a caller sees these values only where no subclass replaces the getter. Compared with
 * BaseStyle, it adds gravity and paddingStart.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public  class DefaultStyle implements EffectMap {
    public final int cornerRadius;

    public final Integer marginTop;

    public final Integer marginBottom;

    public final float strokeWidth;
    public final int textColorAttr;
    public final float alpha;

    public final Integer bgColor;
    public final boolean visible;
    public final int gravity;
    public final int backgroundAttr;
    public final float elevation;

    public final TextLayoutMode layoutMode;

    public final Integer paddingStart;

    public final Integer paddingTop;

    public final Integer paddingEnd;

    public final int minHeight;
    public final int textAppearanceAttr;

    /**
     * Base values match BaseStyle's constructor apart from the added gravity and paddingStart;
     * there are no setters, so values are fixed once this finishes.
     */
    public DefaultStyle() {
        this.cornerRadius = DimensionUtils2.toPixelInt(DpConverter2.dpToPx(74));
        this.marginTop = DimensionUtils2.toPixelInt(DpConverter2.dpToPx(8));
        this.marginBottom = DimensionUtils2.toPixelInt(DpConverter2.dpToPx(8));
        this.strokeWidth = DpConverter2.dpToPx(2);
        this.textColorAttr = R.attr.mt;
        this.alpha = DpConverter2.dpToPx(0.5);
        this.bgColor = null;
        this.visible = true;
        this.gravity = 0x5C;
        this.backgroundAttr = R.attr.a0u;
        this.elevation = DpConverter2.dpToPx(2);
        this.layoutMode = TextLayoutMode.FORMAT;
        // getPaddingStart stays null for ExtendedStyle, which does not override it; CompactStyle
        // replaces it with 24 dp.
        this.paddingStart = null;
        this.paddingTop = null;
        this.paddingEnd = null;
        this.minHeight = DimensionUtils2.toPixelInt(DpConverter2.dpToPx(14));
        this.textAppearanceAttr = R.attr.mp;
    }

    @Override
    public float getStrokeWidth() {
        return strokeWidth;
    }

    @Override
    public Integer getMarginBottom() {
        return marginBottom;
    }

    @Override
    public int getMinHeight() {
        return minHeight;
    }

    @Override
    public float getElevation() {
        return elevation;
    }

    @Override
    public int getTextAppearanceAttr() {
        return textAppearanceAttr;
    }

    @Override
    public float getAlpha() {
        return alpha;
    }

    @Override
    public int getBackgroundAttr() {
        return backgroundAttr;
    }

    /**
     * Final, so no subclass can change the answer; every instance in the chain returns the true
     * set in the constructor.
     */
    @Override
    public final boolean isVisible() {
        return visible;
    }

    @Override
    public int getCornerRadius() {
        return cornerRadius;
    }

    @Override
    public TextLayoutMode getLayoutMode() {
        return layoutMode;
    }

    @Override
    public Integer getPaddingTop() {
        return paddingTop;
    }

    @Override
    public int getTextColorAttr() {
        return textColorAttr;
    }

    @Override
    public Integer getPaddingEnd() {
        return paddingEnd;
    }

    @Override
    public int getGravity() {
        return gravity;
    }

    @Override
    public Integer getPaddingStart() {
        return paddingStart;
    }

    @Override
    public Integer getBgColor() {
        return bgColor;
    }

    @Override
    public Integer getMarginTop() {
        return marginTop;
    }
}
