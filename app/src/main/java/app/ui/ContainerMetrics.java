/*
 * Immutable size and offset record: pixel width and height, an X and Y translation, and extra
 * horizontal spacing. Equality and hashing use all five fields, and the floats are compared with
 * Float.compare, so NaN matches NaN while 0.0f and -0.0f differ.
 */
package app.ui;

public final class ContainerMetrics {
    public final int widthPx;
    public final int heightPx;
    public final float translateXPx;
    public final float translateYPx;
    public final float extraSpacingX;

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ContainerMetrics)) return false;
        ContainerMetrics that = (ContainerMetrics) other;
        if (this.widthPx != that.widthPx) return false;
        if (this.heightPx != that.heightPx) return false;
        if (Float.compare(this.translateXPx, that.translateXPx) != 0) return false;
        if (Float.compare(this.translateYPx, that.translateYPx) != 0) return false;
        return Float.compare(this.extraSpacingX, that.extraSpacingX) == 0;
    }

    public final int hashCode() {
        // The fields fold in declaration order as h*31 + next; for width 100 and height 50 the
        // value is 3150 before the float bit patterns are mixed in.
        int h = (this.widthPx * 31) + this.heightPx;
        h = (h * 31) + Float.floatToIntBits(this.translateXPx);
        h = (h * 31) + Float.floatToIntBits(this.translateYPx);
        return (h * 31) + Float.floatToIntBits(this.extraSpacingX);
    }

    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("ContainerMetrics(widthPx=");
        sb.append(this.widthPx);
        sb.append(", ");
        sb.append("heightPx=");
        sb.append(this.heightPx);
        sb.append(", ");
        sb.append("translateXPx=");
        sb.append(this.translateXPx);
        sb.append(", ");
        sb.append("translateYPx=");
        sb.append(this.translateYPx);
        sb.append(", ");
        sb.append("extraSpacingX=");
        sb.append(this.extraSpacingX);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }

    /**
     * The three floats come first and the two ints last, the reverse of the field order; int
     * arguments widen silently into float slots, so a call written in field order still compiles
     * but fills the wrong fields.
     */
    public ContainerMetrics(float translateXPx, float translateYPx, float extraSpacingX, int widthPx, int heightPx) {
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.translateXPx = translateXPx;
        this.translateYPx = translateYPx;
        this.extraSpacingX = extraSpacingX;
    }
}
