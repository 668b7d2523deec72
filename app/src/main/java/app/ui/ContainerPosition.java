/*
 * Immutable value holding a container's pixel width and height, its left and top margins and a
 * scale, with equals, hashCode and toString all built over the same five fields.
 */
package app.ui;

public final class ContainerPosition {
    public final int width, height, marginLeft, marginTop;
    public final float scale;

    /**
     * Margins default to zero; scale is 1.0 only when bit 16 of paramMask is set, so a mask of 0
     * yields scale 0.0.
     */
    public ContainerPosition(int width, int height, int paramMask) {
        this(width, height, 0, 0, ((paramMask & 16) != 0)  ? 1.0f : 0.0f);
    }

    public ContainerPosition(int width, int height, int marginLeft, int marginTop, float scale) {
        this.width = width;
        this.height = height;
        this.marginLeft = marginLeft;
        this.marginTop = marginTop;
        this.scale = scale;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContainerPosition)) {
            return false;
        }
        ContainerPosition otherPos = (ContainerPosition) other;
        if (this.width != otherPos.width) {
            return false;
        }
        if (this.height != otherPos.height) {
            return false;
        }
        if (this.marginLeft != otherPos.marginLeft) {
            return false;
        }
        if (this.marginTop != otherPos.marginTop) {
            return false;
        }
        // Float.compare treats two NaN scales as equal and 0.0 and -0.0 as different, which
        // matches floatToIntBits in hashCode.
        return Float.compare(this.scale, otherPos.scale) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds every field that equals compares with multiplier 31, so equal positions hash
        // alike; int overflow just wraps.
        return (((((this.width * 31) + this.height) * 31 + this.marginLeft) * 31) + this.marginTop) * 31 + Float.floatToIntBits(this.scale);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("ContainerPosition(width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", marginLeft=");
        sb.append(this.marginLeft);
        sb.append(", marginTop=");
        sb.append(this.marginTop);
        sb.append(", scale=");
        sb.append(this.scale);
        sb.append(')');
        return StringBuilderUtils.toText(sb);
    }

}
