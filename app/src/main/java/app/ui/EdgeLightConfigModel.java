/*
 * Immutable value holding video width, video height and top margin as floats, with value-based
 * equality, hashing and a readable string form.
 */
package app.ui;

public final class EdgeLightConfigModel {
    public final float videoWidth;
    public final float videoHeight;
    public final float topMargin;

    public EdgeLightConfigModel(float videoWidth, float videoHeight, float topMargin) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.topMargin = topMargin;
    }

    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof EdgeLightConfigModel))
            return false;
        EdgeLightConfigModel that = (EdgeLightConfigModel) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which keeps
        // equals consistent with the bit-based hashCode below.
        return Float.compare(this.videoWidth, that.videoWidth) == 0
            && Float.compare(this.videoHeight, that.videoHeight) == 0
            && Float.compare(this.topMargin, that.topMargin) == 0;
    }

    public final int hashCode() {
        // Folds the three float bit patterns with factor 31: (bits(width) * 31 + bits(height)) *
        // 31 + bits(topMargin), with int overflow wrapping silently.
        return (((Float.floatToIntBits(this.videoWidth) * 31)
            + Float.floatToIntBits(this.videoHeight)) * 31)
            + Float.floatToIntBits(this.topMargin);
    }

    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        // For (1.0, 2.0, 3.0) this builds "EdgeLightConfigModel(videoWidth=1.0, videoHeight=2.0,
        // topMargin=3.0)".
        sb.append("EdgeLightConfigModel(videoWidth=");
        sb.append(this.videoWidth);
        sb.append(", videoHeight=");
        sb.append(this.videoHeight);
        sb.append(", topMargin=");
        sb.append(this.topMargin);
        sb.append(')');
        return StringBuilderUtils.finish(sb);
    }
}
