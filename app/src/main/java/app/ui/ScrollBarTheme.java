/*
 * Immutable value object for scroll bar size and color, compared by value. Padding is not a
 * constructor argument and is always 0, yet it still takes part in equals, hashCode and toString.
 * So two themes match exactly when width, height and color match.
 */
package app.ui;

public final class ScrollBarTheme {
    public final float scrollBarPadding;
    public final int scrollBarWidth;
    public final int scrollBarHeight;
    public final int scrollBarColor;

    public ScrollBarTheme(int scrollBarWidth, int scrollBarHeight, int scrollBarColor) {
        this.scrollBarWidth = scrollBarWidth;
        this.scrollBarHeight = scrollBarHeight;
        this.scrollBarPadding = 0.0f;
        this.scrollBarColor = scrollBarColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ScrollBarTheme) {
            ScrollBarTheme scrollBarTheme = (ScrollBarTheme) obj;
            // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
            if (this.scrollBarWidth == scrollBarTheme.scrollBarWidth && this.scrollBarHeight == scrollBarTheme.scrollBarHeight && Float.compare(this.scrollBarPadding, scrollBarTheme.scrollBarPadding) == 0 && this.scrollBarColor == scrollBarTheme.scrollBarColor) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier hash over the same four fields equals compares, using the float's
        // bit pattern so it agrees with Float.compare.
        return ((this.scrollBarWidth * 31 + this.scrollBarHeight) * 31 + Float.floatToIntBits(this.scrollBarPadding)) * 31 + this.scrollBarColor;
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderPool.obtain();
        builder.append("ScrollBarTheme(scrollBarWidth=");
        builder.append(this.scrollBarWidth);
        builder.append(", scrollBarHeight=");
        builder.append(this.scrollBarHeight);
        builder.append(", scrollBarPadding=");
        builder.append(this.scrollBarPadding);
        builder.append(", scrollBarColor=");
        builder.append(this.scrollBarColor);
        builder.append(")");
        return StringBuilderPool.release(builder);
    }
}
