/*
 * Immutable value object bundling a button's size settings: width bounds, height, a tuxFont value,
 * icon size and a background radius. equals, hashCode and toString all cover the same seven
 * fields, so two instances built from the same arguments compare, hash and print alike.
 */
package app.ui;

public final class ButtonSizeAttr {

    public final int minWidthDp;
    public final int maxWidthDp;
    public final int heightDp;
    public final int tuxFont;
    public final int iconWidthDp;
    public final int iconHeightDp;
    public final int backgroundRadius;

    public ButtonSizeAttr(int minWidth, int maxWidth, int height, int tuxFont, int iconWidth, int iconHeight) {
        this.minWidthDp = minWidth;
        this.maxWidthDp = maxWidth;
        this.heightDp = height;
        this.tuxFont = tuxFont;
        this.iconWidthDp = iconWidth;
        this.iconHeightDp = iconHeight;
        // backgroundRadius is not a constructor argument, so every instance gets 200 and this
        // field never tells two instances apart, although equals and hashCode still include it.
        this.backgroundRadius = 200;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // instanceof is false for null, so equals(null) returns false rather than throwing.
        if (!(other instanceof ButtonSizeAttr)) return false;
        ButtonSizeAttr that = (ButtonSizeAttr) other;
        return this.minWidthDp == that.minWidthDp
                && this.maxWidthDp == that.maxWidthDp
                && this.heightDp == that.heightDp
                && this.tuxFont == that.tuxFont
                && this.iconWidthDp == that.iconWidthDp
                && this.iconHeightDp == that.iconHeightDp
                && this.backgroundRadius == that.backgroundRadius;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in with a multiplier of 31, the same fields equals compares, so equal
        // instances always hash equally; int overflow simply wraps.
        int result = this.minWidthDp;
        result = 31 * result + this.maxWidthDp;
        result = 31 * result + this.heightDp;
        result = 31 * result + this.tuxFont;
        result = 31 * result + this.iconWidthDp;
        result = 31 * result + this.iconHeightDp;
        result = 31 * result + this.backgroundRadius;
        return result;
    }

    @Override
    public final String toString() {
        // Gives text such as ButtonSizeAttr(minWidthDp=1, maxWidthDp=2, ...,
        // backgroundRadius=200), with fields in declaration order.
        return StringBuilderUtils.toText(
                StringBuilderUtils.newBuilder()
                        .append("ButtonSizeAttr(minWidthDp=")
                        .append(this.minWidthDp)
                        .append(", maxWidthDp=")
                        .append(this.maxWidthDp)
                        .append(", heightDp=")
                        .append(this.heightDp)
                        .append(", tuxFont=")
                        .append(this.tuxFont)
                        .append(", iconWidthDp=")
                        .append(this.iconWidthDp)
                        .append(", iconHeightDp=")
                        .append(this.iconHeightDp)
                        .append(", backgroundRadius=")
                        .append(this.backgroundRadius)
                        .append(')'));
    }
}
