/*
 * A path segment holding a single vertical offset dy, compared and hashed by value on that offset.
 */
package app.ui;

public final class RelativeVerticalToSegment extends PathSegment {
    public final float dy;

    public RelativeVerticalToSegment(float dy) {
        super(false, false, 3);
        this.dy = dy;
    }

    public int hashCode() {
        // The raw float bits serve directly as the hash, so 0f gives 0 and -0f gives
        // Integer.MIN_VALUE.
        return Float.floatToIntBits(dy);
    }

    public String toString() {
        var sb = StringBuilderUtils.newBuilder();
        sb.append("RelativeVerticalTo(dy=").append(dy).append(')');
        return StringBuilderUtils.build(sb);
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RelativeVerticalToSegment)) return false;
        RelativeVerticalToSegment that = (RelativeVerticalToSegment) other;
        // Float.compare matches the bit-based hash: NaN equals NaN, while 0f and -0f differ.
        return Float.compare(this.dy, that.dy) == 0;
    }
}
