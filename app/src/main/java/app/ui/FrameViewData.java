/*
 * Immutable pair of pxMs and frameWidth with value-based equality, hashing and a readable text
 * form.
 */
package app.ui;

public final class FrameViewData {

    public final float pxMs;

    public final int frameWidth;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FrameViewData) {
                FrameViewData other = (FrameViewData) obj;
                // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike
                // ==, which keeps equals consistent with hashCode.
                if (Float.compare(this.pxMs, other.pxMs) == 0) {
                    if (this.frameWidth == other.frameWidth) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the float's bit pattern, matching the Float.compare test in equals; int overflow in
        // the multiply simply wraps.
        return (Float.floatToIntBits(this.pxMs) * 31) + this.frameWidth;
    }

    @Override
    public final String toString() {
        StringBuilder append = StringBuilderUtils.newBuilder().append("FrameViewData(PX_MS=").append(this.pxMs).append(", frameWidth=").append(this.frameWidth).append(')');
        return StringBuilderUtils.toText(append);
    }

    public FrameViewData(float pxMs, int frameWidth) {
        this.pxMs = pxMs;
        this.frameWidth = frameWidth;
    }
}
