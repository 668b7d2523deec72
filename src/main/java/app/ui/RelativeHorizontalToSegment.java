/*
 * A path segment holding a single horizontal offset dx, compared and hashed by value on that
 * offset.
 */
package app.ui;

public final class RelativeHorizontalToSegment extends PathSegment {
    public final float dx;

    public RelativeHorizontalToSegment(float dx) {
        super(false, false, 3);
        this.dx = dx;
    }

    public String toString() {
        var sb = StringBuilderUtils.newBuilder();
        sb.append("RelativeHorizontalTo(dx=").append(dx).append(')');
        return StringBuilderUtils.build(sb);
    }

    public int hashCode() {
        // The raw float bits serve directly as the hash, so 0f gives 0 and -0f gives
        // Integer.MIN_VALUE.
        return Float.floatToIntBits(dx);
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RelativeHorizontalToSegment)) return false;
        RelativeHorizontalToSegment that = (RelativeHorizontalToSegment) other;
        // Float.compare matches the bit-based hash: NaN equals NaN, while 0f and -0f differ.
        return Float.compare(this.dx, that.dx) == 0;
    }
}
