/*
 * A path segment holding a single x coordinate, compared and hashed by value on that coordinate.
 */
package app.ui;

public final class HorizontalToSegment extends PathSegment {
    public final float x;

    public HorizontalToSegment(float x) {
        super(false, false, 3);
        this.x = x;
    }

    public String toString() {
        var sb = StringBuilderUtils.newBuilder();
        sb.append("HorizontalTo(x=").append(x).append(')');
        return StringBuilderUtils.build(sb);
    }

    public int hashCode() {
        // Uses the raw float bits, which stays consistent with equals: 0f hashes to 0, while -0f
        // hashes to Integer.MIN_VALUE.
        return Float.floatToIntBits(x);
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HorizontalToSegment)) return false;
        HorizontalToSegment that = (HorizontalToSegment) other;
        // Float.compare treats NaN as equal to NaN and 0f as different from -0f, unlike ==.
        return Float.compare(this.x, that.x) == 0;
    }
}
