/*
 * Immutable value holding preview frame rate and lag statistics. copyWith, equals, hashCode and
 * toString all work over the same four fields, so a new field has to be handled in each of them.
 */
package app.ui;

/**
 * Preview performance metric snapshot for the video editor preview surface.
 *
 * <p>All values default to -1.</p>
 */
public final class PreviewPerformanceInfo {

    public final float previewFps;

    public final int previewLagCount;

    public final int previewSeriousLagCount;

    public final float previewLagTotalDuration;

    public PreviewPerformanceInfo() {
        this(0);
    }

    /**
     * Parameter order differs from field order: the total lag duration comes second, before the
     * two counts, so positional callers must not follow the field layout.
     */
    public PreviewPerformanceInfo(float previewFps, float previewLagTotalDuration, int previewLagCount, int previewSeriousLagCount) {
        this.previewFps = previewFps;
        this.previewLagCount = previewLagCount;
        this.previewSeriousLagCount = previewSeriousLagCount;
        this.previewLagTotalDuration = previewLagTotalDuration;
    }

    /**
     * The marker value is never read, so any int yields the same instance.
     */
    public PreviewPerformanceInfo(int marker) {
        this(-1.0f, -1.0f, -1, -1);
    }

    /**
     * Each set bit in mask keeps that field from the source instead of the passed value: 1 fps, 2
     * lag count, 4 serious lag count, 8 total duration. For example, mask 5 keeps fps and the
     * serious lag count from the source and takes the passed lag count and duration, while mask 0
     * ignores the source entirely.
     */
    public static PreviewPerformanceInfo copyWith(PreviewPerformanceInfo previewPerformanceInfo, float previewFps, int previewLagCount, int previewSeriousLagCount, float previewLagTotalDuration, int mask) {
        if ((mask & 1) != 0) {
            previewFps = previewPerformanceInfo.previewFps;
        }
        if ((mask & 2) != 0) {
            previewLagCount = previewPerformanceInfo.previewLagCount;
        }
        if ((mask & 4) != 0) {
            previewSeriousLagCount = previewPerformanceInfo.previewSeriousLagCount;
        }
        if ((mask & 8) != 0) {
            previewLagTotalDuration = previewPerformanceInfo.previewLagTotalDuration;
        }
        return new PreviewPerformanceInfo(previewFps, previewLagTotalDuration, previewLagCount, previewSeriousLagCount);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreviewPerformanceInfo)) {
            return false;
        }
        PreviewPerformanceInfo previewPerformanceInfo = (PreviewPerformanceInfo) obj;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, which
        // agrees with the floatToIntBits values used in hashCode.
        if (Float.compare(this.previewFps, previewPerformanceInfo.previewFps) != 0) {
            return false;
        }
        if (this.previewLagCount != previewPerformanceInfo.previewLagCount) {
            return false;
        }
        if (this.previewSeriousLagCount != previewPerformanceInfo.previewSeriousLagCount) {
            return false;
        }
        return Float.compare(this.previewLagTotalDuration, previewPerformanceInfo.previewLagTotalDuration) == 0;
    }

    @Override
    public final int hashCode() {
        // Computes ((fpsBits*31 + lagCount)*31 + seriousLagCount)*31 + durationBits, so objects
        // equal under equals get equal hashes.
        return Float.floatToIntBits(this.previewLagTotalDuration) + ((((Float.floatToIntBits(this.previewFps) * 31) + this.previewLagCount) * 31) + this.previewSeriousLagCount) * 31;
    }

    @Override
    public final String toString() {
        // The printed label starts with VEPreviewPerformanceInfo, not with the class name.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("VEPreviewPerformanceInfo(previewFps=").append(this.previewFps).append(", previewLagCount=").append(this.previewLagCount).append(", previewSeriousLagCount=").append(this.previewSeriousLagCount).append(", previewLagTotalDuration=").append(this.previewLagTotalDuration).append(')'));
    }


}
