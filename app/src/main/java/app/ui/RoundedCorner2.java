/*
 * CornerStyle2 value that carries one float radius, with equality and hashing based on that
 * radius.
 */
package app.ui;

public final class RoundedCorner2 implements CornerStyle2 {
    public final float radius;

    public RoundedCorner2(float radius) {
        this.radius = radius;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoundedCorner2)) {
            return false;
        }
        // Float.compare makes NaN equal to itself and keeps 0.0f and -0.0f distinct, consistent
        // with floatToIntBits in hashCode.
        return Float.compare(this.radius, ((RoundedCorner2) obj).radius) == 0;
    }

    public int hashCode() {
        return Float.floatToIntBits(this.radius);
    }

    public String toString() {
        return StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("RoundedCorner(radius=").append(this.radius).append(')'));
    }
}
