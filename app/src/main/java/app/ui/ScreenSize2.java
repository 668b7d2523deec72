/*
 * Immutable width and height held as doubles, compared with Double.compare and printed under the
 * label ScreenSize.
 */
package app.ui;

public final class ScreenSize2 {
    public final double height;
    public final double width;

    /**
     * Width comes first; the values are stored as given, with no check for negative, zero or NaN
     * sizes.
     */
    public ScreenSize2(double width, double height) {
        this.width = width;
        this.height = height;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScreenSize2)) {
            return false;
        }
        ScreenSize2 that = (ScreenSize2) other;
        // Double.compare treats two NaN values as equal and 0.0 and -0.0 as different, unlike ==.
        return Double.compare(this.width, that.width) == 0 && Double.compare(this.height, that.height) == 0;
    }

    public final int hashCode() {
        return (ViewUtils5.hashDouble(this.width) * 31) + ViewUtils5.hashDouble(this.height);
    }

    public final String toString() {
        StringBuilder stringBuilderNewBuilder = StringBuilderUtils.newBuilder();
        stringBuilderNewBuilder.append("ScreenSize(width=");
        stringBuilderNewBuilder.append(this.width);
        stringBuilderNewBuilder.append(", height=");
        stringBuilderNewBuilder.append(this.height);
        stringBuilderNewBuilder.append(')');
        return StringBuilderUtils.build(stringBuilderNewBuilder);
    }
}
