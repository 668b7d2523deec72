/*
 * Immutable value type for a rectangle given by four double bounds, which the sticker overlay
 * treats as fractions of a view's width and height. Equality and hashing use all four bounds, and
 * toString prints them in constructor order.
 */
package app.ui;

public final class RelativeRect {
    public final double xMax;
    public final double xMin;
    public final double yMax;
    public final double yMin;

    public RelativeRect() {
        this(0.0d, 0.0d, 0.0d, 0.0d);
    }

    /**
     * Arguments run xMin, yMin, xMax, yMax, unlike the field declaration order; bounds are stored
     * as given, so a min larger than its max is kept as is.
     */
    public RelativeRect(double xMin, double yMin, double xMax, double yMax) {
        this.xMin = xMin;
        this.yMin = yMin;
        this.xMax = xMax;
        this.yMax = yMax;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeRect)) {
            return false;
        }
        RelativeRect relativeRect = (RelativeRect) obj;
        // Double.compare makes NaN equal to NaN and tells 0.0 from -0.0, so two rects differing
        // only in the sign of a zero bound are not equal.
        return Double.compare(this.xMin, relativeRect.xMin) == 0 && Double.compare(this.yMin, relativeRect.yMin) == 0 && Double.compare(this.xMax, relativeRect.xMax) == 0 && Double.compare(this.yMax, relativeRect.yMax) == 0;
    }

    @Override
    public final int hashCode() {
        return (((((ViewUtils.hashDouble(this.xMin) * 31) + ViewUtils.hashDouble(this.yMin)) * 31) + ViewUtils.hashDouble(this.xMax)) * 31) + ViewUtils.hashDouble(this.yMax);
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("RelativeRect(xMin=");
        builder.append(this.xMin);
        builder.append(", yMin=");
        builder.append(this.yMin);
        builder.append(", xMax=");
        builder.append(this.xMax);
        builder.append(", yMax=");
        builder.append(this.yMax);
        builder.append(')');
        return StringBuilderUtils.finish(builder);
    }
}
