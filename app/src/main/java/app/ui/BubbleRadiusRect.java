/*
 * Immutable value of four float corner values with value equality over all four. equals and
 * hashCode both work on the float bit patterns, so two equal instances always hash alike.
 */
package app.ui;

public final class BubbleRadiusRect {
    public final float topLeft;
    public final float topRight;
    public final float bottomLeft;
    public final float bottomRight;

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier hash over the raw float bits in field order. For example,
        // all four fields at 0f hash to 0, and swapping two different corners generally changes
        // the result.
        return (((((Float.floatToIntBits(this.topLeft) * 31) + Float.floatToIntBits(this.topRight)) * 31) + Float.floatToIntBits(this.bottomLeft)) * 31) + Float.floatToIntBits(this.bottomRight);
    }

    public BubbleRadiusRect(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BubbleRadiusRect)) {
            return false;
        }
        BubbleRadiusRect vt = (BubbleRadiusRect) obj;
        // Float.compare rather than == keeps equals consistent with hashCode. Both treat NaN as
        // equal to itself and treat 0.0f and -0.0f as different.
        if (Float.compare(this.topLeft, vt.topLeft) != 0) {
            return false;
        }
        if (Float.compare(this.topRight, vt.topRight) != 0) {
            return false;
        }
        if (Float.compare(this.bottomLeft, vt.bottomLeft) != 0) {
            return false;
        }
        return Float.compare(this.bottomRight, vt.bottomRight) == 0;
    }

    @Override
    public String toString() {
        // The returned text comes from buildString on this builder. For example, (1,2,3,4) yields
        // "BubbleRadiusRect(topLeft=1.0, topRight=2.0, bottomLeft=3.0, bottomRight=4.0)".
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("BubbleRadiusRect(topLeft=");
        sb.append(this.topLeft);
        sb.append(", topRight=");
        sb.append(this.topRight);
        sb.append(", bottomLeft=");
        sb.append(this.bottomLeft);
        sb.append(", bottomRight=");
        sb.append(this.bottomRight);
        sb.append(')');
        return StringBuilderUtils.buildString(sb);
    }
}
