/*
 * Immutable triple of a double ratio and a long width and height, compared, hashed and printed
 * field by field in that order.
 */
package app.ui;

public final class LinkMicRtcMixStreamResolutionInfo {
    
    public final double ratio;
    
    public final long width;
    
    public final long height;
    
    public LinkMicRtcMixStreamResolutionInfo(double ratio, long width, long height) {
        this.ratio = ratio;
        this.width = width;
        this.height = height;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Matches only this exact class, so a LinkMicLayoutCanvasResolution holding identical
        // values is never equal to it.
        if (!(obj instanceof LinkMicRtcMixStreamResolutionInfo)) {
            return false;
        }
        LinkMicRtcMixStreamResolutionInfo linkMicRtcMixStreamResolutionInfo = (LinkMicRtcMixStreamResolutionInfo) obj;
        // The ratio goes through Double.compare, so two NaN ratios are equal and 0.0 differs from
        // -0.0; width and height use plain ==.
        if (Double.compare(this.ratio, linkMicRtcMixStreamResolutionInfo.ratio) != 0) {
            return false;
        }
        if (this.width != linkMicRtcMixStreamResolutionInfo.width) {
            return false;
        }
        return this.height == linkMicRtcMixStreamResolutionInfo.height;
    }
    
    @Override
    public int hashCode() {
        // Running hash: the ratio hash times 31 plus the width hash, then that sum times 31 plus
        // the height hash.
        return (((ViewUtils5.hashDouble(this.ratio) * 31) + ViewUtils5.hashLong(this.width)) * 31) + ViewUtils5.hashLong(this.height);
    }
    
    @Override
    public String toString() {
        // Prints the class name followed by ratio, width and height in parentheses.
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("LinkMicRtcMixStreamResolutionInfo");
        newBuilder.append('(');
        newBuilder.append("ratio=");
        newBuilder.append(this.ratio);
        newBuilder.append(", width=");
        newBuilder.append(this.width);
        newBuilder.append(", height=");
        newBuilder.append(this.height);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
