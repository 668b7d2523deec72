/*
 * Immutable triple of a double ratio and a long width and height, with equality, hashing and text
 * form over all three fields.
 */
package app.ui;

public final class LinkMicLayoutCanvasResolution {
    
    public final double ratio;
    
    public final long width;
    
    public final long height;
    
    public LinkMicLayoutCanvasResolution(double ratio, long width, long height) {
        this.ratio = ratio;
        this.width = width;
        this.height = height;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Matches only this exact class, so a LinkMicRtcMixStreamResolutionInfo with the same
        // three values is never equal.
        if (!(obj instanceof LinkMicLayoutCanvasResolution)) {
            return false;
        }
        LinkMicLayoutCanvasResolution linkMicLayoutCanvasResolution = (LinkMicLayoutCanvasResolution) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (Double.compare(this.ratio, linkMicLayoutCanvasResolution.ratio) != 0) {
            return false;
        }
        if (this.width != linkMicLayoutCanvasResolution.width) {
            return false;
        }
        return this.height == linkMicLayoutCanvasResolution.height;
    }
    
    @Override
    public int hashCode() {
        // Folds the ratio, width and height hashes in that order, multiplying the running value by
        // 31 before each addition, so field order affects the result.
        return (((ViewUtils5.hashDouble(this.ratio) * 31) + ViewUtils5.hashLong(this.width)) * 31) + ViewUtils5.hashLong(this.height);
    }
    
    @Override
    public String toString() {
        // Gives text such as LinkMicLayoutCanvasResolution(ratio=1.0, width=2, height=3).
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("LinkMicLayoutCanvasResolution");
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
