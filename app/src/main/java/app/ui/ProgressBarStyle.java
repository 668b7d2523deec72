/*
 * Immutable pair of a text colour resource and a Tux font, passed to the progress views' setStyle;
 * equality compares both ints.
 */
package app.ui;

public final class ProgressBarStyle {
    public final int textColor;
    public final int textTuxFont;

    public ProgressBarStyle(int textColor, int textTuxFont) {
        super();
        this.textColor = textColor;
        this.textTuxFont = textTuxFont;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof ProgressBarStyle)) {
            return false;
        }

        if(this.textColor != ((ProgressBarStyle)other).textColor) {
            return false;
        }

        if(this.textTuxFont != ((ProgressBarStyle)other).textTuxFont) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the fields as textColor*31+textTuxFont, e.g. (2, 5) gives 67; overflow simply
        // wraps.
        return this.textColor * 31 + this.textTuxFont;
    }

    @Override
    public final String toString() {
        // The string returned is whatever releasing the pooled builder yields.
        return StringBuilderPool.release(StringBuilderPool.acquire().append("ProgressBarStyle(textColor=").append(this.textColor)
                .append(", textTuxFont=").append(this.textTuxFont).append(')'));
    }
}
