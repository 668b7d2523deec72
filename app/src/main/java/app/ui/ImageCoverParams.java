/*
 * Immutable value object holding a cover image's pixel size and its four corner radii. It provides
 * value-based equals and hashCode plus a readable string form. Both equals and hashCode treat the
 * float radii by bit pattern, so they stay consistent with each other and instances can serve as
 * map keys or be deduplicated reliably.
 */
package app.ui;

public final class ImageCoverParams {
    public final int width;
    public final int height;
    public final float topLeftCornerRadius;
    public final float topRightCornerRadius;
    public final float bottomLeftCornerRadius;
    public final float bottomRightCornerRadius;

    public ImageCoverParams(int width, int height, float topLeftCornerRadius, float topRightCornerRadius, float bottomLeftCornerRadius, float bottomRightCornerRadius) {
        this.width = width;
        this.height = height;
        this.topLeftCornerRadius = topLeftCornerRadius;
        this.topRightCornerRadius = topRightCornerRadius;
        this.bottomLeftCornerRadius = bottomLeftCornerRadius;
        this.bottomRightCornerRadius = bottomRightCornerRadius;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier fold, seeded with width. For example, width 100 and height
        // 50 give 100*31+50 = 3150 before the radii are folded in.
        int h = width;
        h = h * 31 + height;
        // floatToIntBits agrees with Float.compare in equals. NaN radii hash alike, while 0.0f and
        // -0.0f hash differently, so equal objects always have equal hashes.
        h = h * 31 + Float.floatToIntBits(topLeftCornerRadius);
        h = h * 31 + Float.floatToIntBits(topRightCornerRadius);
        h = h * 31 + Float.floatToIntBits(bottomLeftCornerRadius);
        h = h * 31 + Float.floatToIntBits(bottomRightCornerRadius);
        return h;
    }

    @Override
    public boolean equals(Object another) {
        if (this == another) return true;
        if (!(another instanceof ImageCoverParams)) return false;
        ImageCoverParams params = (ImageCoverParams) another;
        if (this.width != params.width) return false;
        if (this.height != params.height) return false;
        // Float.compare is used instead of != so that NaN equals NaN and -0.0f differs from 0.0f,
        // which matches hashCode.
        if (Float.compare(this.topLeftCornerRadius, params.topLeftCornerRadius) != 0) return false;
        if (Float.compare(this.topRightCornerRadius, params.topRightCornerRadius) != 0) return false;
        if (Float.compare(this.bottomLeftCornerRadius, params.bottomLeftCornerRadius) != 0) return false;
        if (Float.compare(this.bottomRightCornerRadius, params.bottomRightCornerRadius) != 0) return false;
        return true;
    }

    @Override
    public String toString() {
        // Produces text such as ImageCoverParams(width=100, height=50, topLeftCornerRadius=8.0,
        // ...), listing all six fields in declaration order.
        return StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("ImageCoverParams(width=").append(width)
                        .append(", height=").append(height)
                        .append(", topLeftCornerRadius=").append(topLeftCornerRadius)
                        .append(", topRightCornerRadius=").append(topRightCornerRadius)
                        .append(", bottomLeftCornerRadius=").append(bottomLeftCornerRadius)
                        .append(", bottomRightCornerRadius=").append(bottomRightCornerRadius)
                        .append(')'));
    }
}
