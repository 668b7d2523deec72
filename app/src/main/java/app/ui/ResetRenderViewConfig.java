/*
 * Immutable configuration holding a stream width and height plus a landscape ratio. The
 * constructor takes width, height and ratio in that order, and equals, hashCode and toString use
 * the same order.
 */
package app.ui;

public final class ResetRenderViewConfig {
    public final float landscapeRatio;
    public final int streamHeight;
    public final int streamWidth;

    public ResetRenderViewConfig(int streamWidth, int streamHeight, float landscapeRatio) {
        this.streamWidth = streamWidth;
        this.streamHeight = streamHeight;
        this.landscapeRatio = landscapeRatio;
    }

    @Override
    public final int hashCode() {
        // Example with width 1080 and height 1920: 1080 × 31 = 33480, plus 1920 gives 35400, and ×
        // 31 gives 1097400, to which the ratio's float bits are added. Large values wrap on int
        // overflow without error.
        return (((this.streamWidth * 31) + this.streamHeight) * 31) + Float.floatToIntBits(this.landscapeRatio);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ResetRenderViewConfig)) {
            return false;
        }
        ResetRenderViewConfig other = (ResetRenderViewConfig) o;
        if (this.streamWidth != other.streamWidth) {
            return false;
        }
        if (this.streamHeight != other.streamHeight) {
            return false;
        }
        // The ratio is compared with Float.compare, matching the bit-based hash, so NaN equals NaN
        // and 0.0f differs from -0.0f.
        return Float.compare(this.landscapeRatio, other.landscapeRatio) == 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        return StringBuilderUtils.build(sb.append("ResetRenderViewConfig(streamWidth=").append(this.streamWidth).append(", streamHeight=").append(this.streamHeight).append(", landscapeRatio=").append(this.landscapeRatio).append(')'));
    }
}
