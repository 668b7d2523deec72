/*
 * Immutable pair of top and bottom color ints with value equality. equals compares both ints,
 * hashCode mixes them, and toString builds its text through a pooled StringBuilder.
 */
package app.ui;

public final class PrimaryColors {
    public final int bottomColor;
    public final int topColor;

    public PrimaryColors(int topColor, int bottomColor) {
        this.topColor = topColor;
        this.bottomColor = bottomColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrimaryColors)) {
            return false;
        }
        PrimaryColors primaryColors = (PrimaryColors) obj;
        if (this.topColor != primaryColors.topColor || this.bottomColor != primaryColors.bottomColor) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31 multiplier, e.g. top 2 and bottom 5 give 2*31+5 = 67. Large colors
        // simply wrap on int overflow.
        return (this.topColor * 31) + this.bottomColor;
    }

    @Override
    public final String toString() {
        // The builder comes from StringBuilderPool.acquire and goes through release, and the
        // result of release is the returned string.
        return StringBuilderPool.release(StringBuilderPool.acquire().append("PrimaryColors(topColor=").append(this.topColor)
                .append(", bottomColor=").append(this.bottomColor).append(')'));
    }
}
