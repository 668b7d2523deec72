/*
 * Immutable style settings for a padded span, built with a defaults mask: each flag bit in the
 * last argument discards the matching argument and stores its default instead. After defaults are
 * applied, negative paddings are clamped to 0. The constructor then rejects a right padding that
 * would take more than half the width.
 */
package app.ui;

import android.graphics.Typeface;

public final class PaddedSpanStyle extends BaseSpanStyle {
    public final int height;
    public final int borderWidth;
    public final int width;
    /**
     * Defaults to -1 when its mask bit is set, as do iconHeight and fixedHeight.
     */
    public final int iconWidth;
    public final int iconHeight;
    public final int minWidth;
    public final float fixedHeight;
    public final float cornerRadius;
    public final float horizontalPadding;
    public final float verticalPadding;
    public final int backgroundColor;
    public final SpanShape shape;
    public final int gravity;
    public final boolean filled;
    public final boolean bold;
    public final Typeface typeface;
    public final Typeface boldTypeface;
    public final int marginTop;
    public final int marginBottom;
    public final int paddingLeft;
    public final int paddingRight;

    /**
     * type, height and width have no mask bit and are always taken as given; the other arguments
     * each have one, from 0x10 for paddingLeft up to 0x200000 for marginBottom.
     */
    public PaddedSpanStyle(SpanStyleType type, int height, int width, int paddingLeft, int paddingRight, int iconWidth, int iconHeight, float fixedHeight, float cornerRadius, float horizontalPadding, float verticalPadding, int backgroundColor, SpanDecoration spanDecoration, int gravity, boolean filled, boolean bold, Typeface typeface, Typeface boldTypeface, int marginTop, int marginBottom, int defaultsMask) {
        super(type);
        // Each set bit in defaultsMask replaces the matching argument with its default value.
        if ((defaultsMask & 0x10) != 0) {
            // -1 is only a placeholder; both paddings are clamped to 0 further down, so a negative
            // padding always ends up as 0.
            paddingLeft = -1;
        }
        if ((defaultsMask & 0x20) != 0) {
            paddingRight = -1;
        }
        int iconWidth2 = (defaultsMask & 0x40) != 0 ? -1 : iconWidth;
        int iconHeight2 = (defaultsMask & 0x80) == 0 ? iconHeight : -1;
        float fixedHeight2 = (defaultsMask & 0x200) != 0 ? -1.0f : fixedHeight;
        float cornerRadius2 = (defaultsMask & 0x400) != 0 ? 0.0f : cornerRadius;
        float horizontalPadding2 = (defaultsMask & 0x800) != 0 ? 0.0f : horizontalPadding;
        float verticalPadding2 = (defaultsMask & 0x1000) == 0 ? verticalPadding : 0.0f;
        // -16777216 is 0xFF000000, opaque black in ARGB.
        int backgroundColor2 = (defaultsMask & 0x2000) != 0 ? -16777216 : backgroundColor;
        // Booleans default to false, typefaces and the decoration to null, and gravity and margins
        // to 0.
        SpanDecoration spanDecoration2 = (defaultsMask & 0x4000) != 0 ? null : spanDecoration;
        int gravity2 = (0x8000 & defaultsMask) != 0 ? 0 : gravity;
        boolean filled2 = (0x10000 & defaultsMask) != 0 ? false : filled;
        boolean bold2 = (0x20000 & defaultsMask) != 0 ? false : bold;
        Typeface typeface2 = (0x40000 & defaultsMask) != 0 ? null : typeface;
        Typeface boldTypeface2 = (0x80000 & defaultsMask) != 0 ? null : boldTypeface;
        int marginTop2 = (0x100000 & defaultsMask) != 0 ? 0 : marginTop;
        int marginBottom2 = (defaultsMask & 0x200000) != 0 ? 0 : marginBottom;
        this.height = height;
        // borderWidth and minWidth have no parameter and are always 0.
        this.borderWidth = 0;
        this.width = width;
        this.iconWidth = iconWidth2;
        this.iconHeight = iconHeight2;
        this.minWidth = 0;
        this.fixedHeight = fixedHeight2;
        this.cornerRadius = cornerRadius2;
        this.horizontalPadding = horizontalPadding2;
        this.verticalPadding = verticalPadding2;
        this.backgroundColor = backgroundColor2;
        this.shape = spanDecoration2;
        this.gravity = gravity2;
        this.filled = filled2;
        this.bold = bold2;
        this.typeface = typeface2;
        this.boldTypeface = boldTypeface2;
        this.marginTop = marginTop2;
        this.marginBottom = marginBottom2;
        this.paddingLeft = paddingLeft < 0 ? 0 : paddingLeft;
        this.paddingRight = paddingRight < 0 ? 0 : paddingRight;
        // Rejects a paddingRight over half the width: width 20 with paddingRight 11 gives 22 > 20
        // and throws IllegalArgumentException, while 10 passes.
        if (this.paddingRight * 2 > width) {
            StringBuilder A19 = StringBuilderPool.obtain();
            A19.append("Padding(");
            A19.append(0);
            A19.append(") can't larger than width(");
            A19.append(width);
            A19.append(')');
            throw new IllegalArgumentException(StringBuilderPool.release(A19));
        }
    }
}
