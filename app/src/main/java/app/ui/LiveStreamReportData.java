/*
 * Immutable value object holding five frame-rate readings: camera capture in and out, real render,
 * encode and video transport. The no-argument constructor sets every reading to zero. equals
 * compares each field with Float.compare and hashCode folds each field's floatToIntBits, so the
 * two agree: NaN equals NaN, and 0.0 differs from -0.0.
 */
package app.ui;

public final class LiveStreamReportData {
    public static final int STABILITY = 0;
    public final float cameraInCaptureFps;
    public final float cameraOutCaptureFps;
    public final float encodeFps;
    public final float realRenderFps;
    public final float videoTransportRealFps;

    public LiveStreamReportData()
    {
        this(0f, 0f, 0f, 0f, 0f);
    }

    /**
     * Parameters take realRenderFps before encodeFps, which is not the field declaration order, so
     * positional callers must follow this signature.
     */
    public LiveStreamReportData(float cameraInCaptureFps, float cameraOutCaptureFps, float realRenderFps, float encodeFps,
            float videoTransportRealFps) {
        this.cameraInCaptureFps = cameraInCaptureFps;
        this.cameraOutCaptureFps = cameraOutCaptureFps;
        this.realRenderFps = realRenderFps;
        this.encodeFps = encodeFps;
        this.videoTransportRealFps = videoTransportRealFps;
    }

    @Override
    public final String toString() {
        return "LiveStreamReportData(cameraInCaptureFps=" + this.cameraInCaptureFps + ", cameraOutCaptureFps=" + this.cameraOutCaptureFps + ", realRenderFps=" + this.realRenderFps + ", encodeFps=" + this.encodeFps + ", videoTransportRealFps=" + this.videoTransportRealFps + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveStreamReportData)) {
            return false;
        }
        LiveStreamReportData other = (LiveStreamReportData) obj;
        // Float.compare is used instead of ==, so two objects holding NaN in the same field are
        // still equal.
        return Float.compare(this.cameraInCaptureFps, other.cameraInCaptureFps) == 0 && Float.compare(this.cameraOutCaptureFps, other.cameraOutCaptureFps) == 0 && Float.compare(this.realRenderFps, other.realRenderFps) == 0 && Float.compare(this.encodeFps, other.encodeFps) == 0 && Float.compare(this.videoTransportRealFps, other.videoTransportRealFps) == 0;
    }

    @Override
    public final int hashCode() {
        int floatToIntBits = Float.floatToIntBits(this.cameraInCaptureFps);
        // Standard 31-multiplier fold over the same five fields that equals compares, taken in
        // constructor order, so equal objects always hash the same.
        return ((((((floatToIntBits * 31 + Float.floatToIntBits(this.cameraOutCaptureFps)) * 31) + Float.floatToIntBits(this.realRenderFps)) * 31) + Float.floatToIntBits(this.encodeFps)) * 31) + Float.floatToIntBits(this.videoTransportRealFps);
    }
}
