/*
 * Immutable axis-aligned rectangle stored as four doubles for the left, bottom, right and top
 * edges, compared and hashed field by field.
 */
package app.ui;

public final class MercatorRect {
    public final double bottomY;
    public final double leftX;
    public final double rightX;
    public final double topY;

    /**
     * Arguments go left, bottom, right, top; nothing checks that left is below right or bottom
     * below top, so any four values are stored as given.
     */
    public MercatorRect(double leftX, double bottomY, double rightX, double topY) {
        this.leftX = leftX;
        this.bottomY = bottomY;
        this.rightX = rightX;
        this.topY = topY;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MercatorRect)) {
            return false;
        }
        MercatorRect that = (MercatorRect) other;
        // Double.compare is used instead of ==, so two NaN edges count as equal while 0.0 and -0.0
        // do not.
        return Double.compare(this.leftX, that.leftX) == 0 && Double.compare(this.bottomY, that.bottomY) == 0 && Double.compare(this.rightX, that.rightX) == 0 && Double.compare(this.topY, that.topY) == 0;
    }

    public final int hashCode() {
        // Hashes the fields in the same left, bottom, right, top order that equals checks, with 31
        // between steps.
        return (((((ViewUtils5.hashDouble(this.leftX) * 31) + ViewUtils5.hashDouble(this.bottomY)) * 31) + ViewUtils5.hashDouble(this.rightX)) * 31) + ViewUtils5.hashDouble(this.topY);
    }

    public final String toString() {
        StringBuilder stringBuilderNewBuilder = StringBuilderUtils.newBuilder();
        stringBuilderNewBuilder.append("MercatorRect(leftX=");
        stringBuilderNewBuilder.append(this.leftX);
        stringBuilderNewBuilder.append(", bottomY=");
        stringBuilderNewBuilder.append(this.bottomY);
        stringBuilderNewBuilder.append(", rightX=");
        stringBuilderNewBuilder.append(this.rightX);
        stringBuilderNewBuilder.append(", topY=");
        stringBuilderNewBuilder.append(this.topY);
        stringBuilderNewBuilder.append(')');
        return StringBuilderUtils.build(stringBuilderNewBuilder);
    }
}
