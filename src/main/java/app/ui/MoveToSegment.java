/*
 * A path segment holding an x, y point, compared and hashed by value on both coordinates.
 */
package app.ui;

public final class MoveToSegment extends PathSegment {
    public final float x;
    public final float y;

    public MoveToSegment(float x, float y) {
        super(false, false, 3);
        this.x = x;
        this.y = y;
    }

    public String toString() {
        var sb = StringBuilderUtils.newBuilder();
        sb.append("MoveTo(x=").append(x).append(", y=").append(y).append(')');
        return StringBuilderUtils.build(sb);
    }

    public int hashCode() {
        int result = Float.floatToIntBits(x);
        // Mixes the raw float bits as bits(x) * 31 + bits(y), so the point (0f, 0f) hashes to 0.
        return result * 31 + Float.floatToIntBits(y);
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MoveToSegment)) return false;
        MoveToSegment that = (MoveToSegment) other;
        // Float.compare makes NaN equal to NaN and keeps 0f apart from -0f, which matches the
        // bit-based hash.
        if (Float.compare(this.x, that.x) != 0) return false;
        return Float.compare(this.y, that.y) == 0;
    }
}
