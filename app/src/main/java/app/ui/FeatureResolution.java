/*
 * Immutable width-and-height pair compared by value, so two instances with equal dimensions are
 * equal and hash alike.
 */
package app.ui;

public final class FeatureResolution {
    public final int height;
    public final int width;

    /**
     * The no-argument form yields a 0 by 0 resolution.
     */
    public FeatureResolution() {
        this(0, 0);
    }

    public FeatureResolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeatureResolution)) {
            return false;
        }
        FeatureResolution other = (FeatureResolution) obj;
        if (this.width != other.width) {
            return false;
        }
        if (this.height != other.height) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Width is weighted by 31 before height is added, so swapped dimensions usually differ: 2
        // by 3 hashes to 65, while 3 by 2 hashes to 95.
        return (this.width * 31) + this.height;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("FeatureResolution(width=").append(this.width).append(", height=").append(this.height).append(')'));
    }
}
