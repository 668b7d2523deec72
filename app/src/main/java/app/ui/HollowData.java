/*
 * Immutable record of a width, a height and a corner radius, compared and hashed by all three
 * floats.
 */
package app.ui;

public final class HollowData {
    public final float hollowWidth;
    public final float hollowHeight;
    public final float cornerRadius;

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HollowData)) return false;
        HollowData other = (HollowData) o;
        if (Float.compare(this.hollowWidth, other.hollowWidth) != 0) return false;
        if (Float.compare(this.hollowHeight, other.hollowHeight) != 0) return false;
        return Float.compare(this.cornerRadius, other.cornerRadius) == 0;
    }

    public int hashCode() {
        // With hollowWidth always 0.0f, whose bit pattern is 0, the first term is 0, so the hash
        // reduces to bits(height)*31 + bits(cornerRadius).
        int h = (Float.floatToIntBits(this.hollowWidth) * 31) + Float.floatToIntBits(this.hollowHeight);
        return (h * 31) + Float.floatToIntBits(this.cornerRadius);
    }

    public String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("HollowData(hollowWidth=");
        sb.append(this.hollowWidth);
        sb.append(", ");
        sb.append("hollowHeight=");
        sb.append(this.hollowHeight);
        sb.append(", cornerRadius=");
        sb.append(this.cornerRadius);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }

    /**
     * Only the height and radius are parameters and hollowWidth is fixed at 0.0f, so two instances
     * can differ only through these two arguments.
     */
    public HollowData(float hollowHeight, float cornerRadius) {
        this.hollowWidth = 0.0f;
        this.hollowHeight = hollowHeight;
        this.cornerRadius = cornerRadius;
    }
}
