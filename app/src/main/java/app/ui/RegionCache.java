/*
 * Immutable value holder for one video region's mute flags, size, position, stacking order and
 * corner radius. Value-based equality, hashing and a readable string form let instances be
 * compared or used as map keys.
 */
package app.ui;

public final class RegionCache {

    public final boolean audioMute;
    
    public final boolean videoMute;
    
    public final double width;
    
    public final double height;
    
    public final double x;
    
    public final double y;
    
    public final int zOrder;
    
    public final double cornerRadius;

    public RegionCache(boolean audioMute, boolean videoMute, double width, double height, double x, double y, int zOrder, double cornerRadius) {
        this.audioMute = audioMute;
        this.videoMute = videoMute;
        this.width = width;
        this.height = height;
        this.x = x;
        this.y = y;
        this.zOrder = zOrder;
        this.cornerRadius = cornerRadius;
    }
    
    /**
     * Two caches are equal only when all eight fields match; doubles go through Double.compare, so
     * NaN equals NaN and 0.0 differs from -0.0, unlike with ==.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegionCache)) {
            return false;
        }
        RegionCache other = (RegionCache) obj;
        if (this.audioMute != other.audioMute) return false;
        if (this.videoMute != other.videoMute) return false;
        if (Double.compare(this.width, other.width) != 0) return false;
        if (Double.compare(this.height, other.height) != 0) return false;
        if (Double.compare(this.x, other.x) != 0) return false;
        if (Double.compare(this.y, other.y) != 0) return false;
        if (this.zOrder != other.zOrder) return false;
        if (Double.compare(this.cornerRadius, other.cornerRadius) != 0) return false;
        return true;
    }
    
    /**
     * Folds the fields in declaration order, multiplying the running result by 31 before adding
     * each field's hash; zOrder is added as its raw int.
     */
    @Override
    public final int hashCode() {
        int result = 0;
        result = result * 31 + ViewUtils5.hashBoolean(this.audioMute);
        result = result * 31 + ViewUtils5.hashBoolean(this.videoMute);
        result = result * 31 + ViewUtils5.hashDouble(this.width);
        result = result * 31 + ViewUtils5.hashDouble(this.height);
        result = result * 31 + ViewUtils5.hashDouble(this.x);
        result = result * 31 + ViewUtils5.hashDouble(this.y);
        result = result * 31 + this.zOrder;
        result = result * 31 + ViewUtils5.hashDouble(this.cornerRadius);
        return result;
    }

    /**
     * Renders every field as name=value inside RegionCache(...), in declaration order, for logs
     * and debugging.
     */
    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("RegionCache(audioMute=").append(this.audioMute).append(", videoMute=").append(this.videoMute).append(", width=").append(this.width).append(", height=").append(this.height).append(", x=").append(this.x).append(", y=").append(this.y).append(", zOrder=").append(this.zOrder).append(", cornerRadius=").append(this.cornerRadius).append(')'));
    }
}
