/*
 * CornerRadius value that carries one float radius, compared and hashed by that radius alone.
 */
package app.ui;

public final class SingleRadiusCorner implements CornerRadius {
    public final float radius;

    public SingleRadiusCorner(float radius) {
        this.radius = radius;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SingleRadiusCorner)) {
            return false;
        }
        // Float.compare makes NaN equal to itself and keeps 0.0f and -0.0f distinct. This agrees
        // with hashCode, which uses the raw float bits, so equal objects always share a hash.
        return Float.compare(this.radius, ((SingleRadiusCorner) obj).radius) == 0;
    }

    public int hashCode() {
        return Float.floatToIntBits(this.radius);
    }

    public String toString() {
        return StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("RoundedCorner(radius=").append(this.radius).append(')'));
    }
}
