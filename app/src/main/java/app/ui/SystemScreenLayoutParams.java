/*
 * Immutable value type for a size and four margins, compared by value. Two instances are equal
 * exactly when all six ints match, so it works as a map key or a change check. The no-argument
 * constructor gives all zeros.
 */
package app.ui;

public final class SystemScreenLayoutParams {
    public final int width;
    public final int height;
    public final int marginTop;
    public final int marginBottom;
    public final int marginLeft;
    public final int marginRight;

    /**
     * Zero for every field, so it equals any other all-zero instance.
     */
    public SystemScreenLayoutParams() {
        this(0, 0, 0, 0, 0, 0);
    }

    public SystemScreenLayoutParams(int width, int height, int marginTop, int marginBottom, int marginLeft, int marginRight) {
        this.width = width;
        this.height = height;
        this.marginTop = marginTop;
        this.marginBottom = marginBottom;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SystemScreenLayoutParams)) {
            return false;
        }
        // Fields are compared in declaration order and the method returns false at the first
        // mismatch; the last field decides the result.
        SystemScreenLayoutParams systemScreenLayoutParams = (SystemScreenLayoutParams) object;
        if (this.width != systemScreenLayoutParams.width) {
            return false;
        }
        if (this.height != systemScreenLayoutParams.height) {
            return false;
        }
        if (this.marginTop != systemScreenLayoutParams.marginTop) {
            return false;
        }
        if (this.marginBottom != systemScreenLayoutParams.marginBottom) {
            return false;
        }
        if (this.marginLeft != systemScreenLayoutParams.marginLeft) {
            return false;
        }
        return this.marginRight == systemScreenLayoutParams.marginRight;
    }

    @Override
    public final int hashCode() {
        // Polynomial hash with base 31 over the six fields in order, wrapping silently on int
        // overflow. For example, width 1 and all else 0 gives 31^5 = 28629151, while marginRight 1
        // and all else 0 gives 1. Equal objects therefore hash equally.
        return (((((((((this.width * 31) + this.height) * 31) + this.marginTop) * 31) + this.marginBottom) * 31) + this.marginLeft) * 31) + this.marginRight;
    }

    @Override
    public final String toString() {
        // Produces text such as "SystemScreenLayoutParams(width=0, height=0, marginTop=0,
        // marginBottom=0, marginLeft=0, marginRight=0)" for the all-zero instance.
        StringBuilder stringBuilder = StringBuilderUtils.newBuilder().append("SystemScreenLayoutParams(");
        stringBuilder.append("width=").append(this.width).append(", ");
        stringBuilder.append("height=").append(this.height).append(", ");
        stringBuilder.append("marginTop=").append(this.marginTop).append(", ");
        stringBuilder.append("marginBottom=").append(this.marginBottom).append(", ");
        stringBuilder.append("marginLeft=").append(this.marginLeft).append(", ");
        stringBuilder.append("marginRight=").append(this.marginRight).append(')');
        return StringBuilderUtils.build(stringBuilder);
    }
}
