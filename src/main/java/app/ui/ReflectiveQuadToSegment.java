/*
 * A path segment holding an x, y point, compared and hashed by value; it passes a different set of
 * constructor arguments to PathSegment than the line and move segments do.
 */
package app.ui;

public final class ReflectiveQuadToSegment extends PathSegment {
    public final float x;
    public final float y;

    public ReflectiveQuadToSegment(float x, float y) {
        super(false, true, 1);
        this.x = x;
        this.y = y;
    }

    public String toString() {
        var sb = StringBuilderUtils.newBuilder();
        sb.append("ReflectiveQuadTo(x=").append(x).append(", y=").append(y).append(')');
        return StringBuilderUtils.build(sb);
    }

    public int hashCode() {
        int result = Float.floatToIntBits(x);
        // Combines the float bits as bits(x) * 31 + bits(y), so equal points always hash alike and
        // (0f, 0f) hashes to 0.
        return result * 31 + Float.floatToIntBits(y);
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReflectiveQuadToSegment)) return false;
        ReflectiveQuadToSegment that = (ReflectiveQuadToSegment) other;
        // Float.compare keeps equality aligned with the bit-based hash, including for NaN and
        // signed zero.
        if (Float.compare(this.x, that.x) != 0) return false;
        return Float.compare(this.y, that.y) == 0;
    }
}
