/*
 * Holds one indicator dot's horizontal center, scale, color and visibility, with value equality
 * over all four fields and a readable toString. DotIndicatorView2 updates the mutable fields and
 * draws from them.
 */
package app.ui;

public final class DotInfo {
    public final float centerX;
    public float scale;
    public int color;
    public boolean isVisible;

    public DotInfo(int color, float centerX, boolean isVisible) {
        this.centerX = centerX;
        this.scale = 1.0f;
        this.color = color;
        this.isVisible = isVisible;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DotInfo)) return false;
        DotInfo dotInfo = (DotInfo) other;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches the floatToIntBits values that hashCode uses.
        if (Float.compare(this.centerX, dotInfo.centerX) != 0) return false;
        if (Float.compare(this.scale, dotInfo.scale) != 0) return false;
        if (this.color != dotInfo.color) return false;
        return this.isVisible == dotInfo.isVisible;
    }

    @Override
    public final int hashCode() {
        // Because scale, color and isVisible are mutable, a dot's hash changes whenever they are
        // updated.
        int result = Float.floatToIntBits(this.centerX);
        result = result * 31 + Float.floatToIntBits(this.scale);
        result = result * 31 + this.color;
        result = result * 31 + ViewUtils5.hashBoolean(this.isVisible);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("DotInfo(centerX=");
        sb.append(this.centerX);
        sb.append(", scale=");
        sb.append(this.scale);
        sb.append(", color=");
        sb.append(this.color);
        sb.append(", isVisible=");
        sb.append(this.isVisible);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
