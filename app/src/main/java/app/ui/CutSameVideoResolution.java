/*
 * Immutable width and height pair for a video resolution, equal only when both dimensions match.
 */
package app.ui;

public final class CutSameVideoResolution {
    public final int height;
    public final int width;

    public CutSameVideoResolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof CutSameVideoResolution)) return false;
        CutSameVideoResolution cutSameVideoResolution = (CutSameVideoResolution) object;
        return this.width == cutSameVideoResolution.width && this.height == cutSameVideoResolution.height;
    }

    public final int hashCode() {
        // For example, 1080 by 1920 hashes to 1080*31 + 1920 = 35400. Very large widths wrap
        // around in int arithmetic, which only changes the hash value.
        return (this.width * 31) + this.height;
    }

    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("CutSameVideoResolution(width=").append(this.width).append(", height=").append(this.height).append(')'));
    }
}
