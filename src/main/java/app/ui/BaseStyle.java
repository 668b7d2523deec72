/*
 * Base style spec whose values are all computed once in the constructor and exposed through plain
 * getters that implement BaseStyleSpec. Sizes come from DpConverter2.dpToPx, and the int ones are
 * then passed through DimensionUtils2.toPixelInt; colours and text appearance are stored as theme
 * attribute ids. OutlinedStyle and ProminentStyle extend it by adding parallel fields and
 * overriding getters, so callers must read values through the getters rather than these public
 * fields.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public class BaseStyle implements BaseStyleSpec {

    public final int cornerRadius;

    public final Integer marginTop;

    public final Integer marginBottom;

    public final float strokeWidth;
    public final int textColorAttr;
    public final float alpha;

    public final Integer bgColor;
    public final boolean visible;
    public final int backgroundAttr;
    public final float elevation;

    public final TextLayoutKind layoutMode;

    public final Integer paddingTop;

    public final Integer paddingEnd;

    public final int minHeight;
    public final int textAppearanceAttr;

    /**
     * Runs before any subclass constructor and calls no getters. This matters because an
     * overridden getter called here would see the subclass fields still zero or null.
     */
    public BaseStyle() {
        this.cornerRadius = DimensionUtils2.toPixelInt(DpConverter2.dpToPx(74));
        this.marginTop = DimensionUtils2.toPixelInt(DpConverter2.dpToPx(8));
        this.marginBottom = DimensionUtils2.toPixelInt(DpConverter2.dpToPx(8));
        this.strokeWidth = DpConverter2.dpToPx(2);
        this.textColorAttr = R.attr.mt;
        // Alpha goes through dpToPx like the sizes, so its value depends on that conversion rather
        // than being a fixed 0.5.
        this.alpha = DpConverter2.dpToPx(0.5);
        // bgColor, paddingTop and paddingEnd start as null, and their Integer getters pass that
        // null on, so callers must handle it.
        this.bgColor = null;
        this.visible = true;
        this.backgroundAttr = R.attr.a0u;
        this.elevation = DpConverter2.dpToPx(2);
        this.layoutMode = TextLayoutKind.FORMAT;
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

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public int getCornerRadius() {
        return cornerRadius;
    }

    @Override
    public TextLayoutKind getLayoutMode() {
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
    public Integer getBgColor() {
        return bgColor;
    }

    @Override
    public Integer getMarginTop() {
        return marginTop;
    }
}
