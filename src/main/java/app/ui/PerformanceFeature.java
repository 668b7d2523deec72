/*
 * Holds performance readings and effect model names, with -1 or FloatDefaults.UNSET_VALUE marking
 * numbers that were never set. The constructor gives every numeric field its sentinel. mergeFrom
 * then overlays only the values another instance actually set, so partial updates accumulate into
 * one object. AdaptiveStatsCollector reads these fields when building stats, and toString gives a
 * one-line text form.
 */
package app.ui;

public final class PerformanceFeature implements Feature2 {
    /**
     * The initial model names start as empty strings, while the current names start null;
     * mergeFrom takes any of them once the source value is non-null.
     */
    public String initialEffectFaceModelName = "";
    public String initialEffectMattingModelName = "";
    public String effectFaceModelName;
    public String effectMattingModelName;
    public float appCpuRate;
    public float perfScore;
    public float gamePerformanceScoreHost;
    public float thermalScore;
    public float batteryValue;
    public int isCharging;
    public int deviceMotionStatus;
    public int isEcomForAnchor;
    public int anchorStableModeEnable;
    public int anchorStableModePerfState;
    public int downPerfScoreThreshold;

    public PerformanceFeature() {
        // Read once so every float field starts at the same sentinel that mergeFrom and
        // buildStatsMap compare against.
        Float unset = FloatDefaults.UNSET_VALUE;
        this.appCpuRate = unset.floatValue();
        this.perfScore = unset.floatValue();
        this.gamePerformanceScoreHost = unset.floatValue();
        this.thermalScore = unset.floatValue();
        this.isCharging = -1;
        this.batteryValue = unset.floatValue();
        this.deviceMotionStatus = -1;
        this.isEcomForAnchor = -1;
        this.anchorStableModeEnable = -1;
        this.anchorStableModePerfState = -1;
        this.downPerfScoreThreshold = -1;
    }

    @Override // X.Feature2
    public final void mergeFrom(Feature2 other) {
        // Null or any Feature2 that is not a PerformanceFeature is ignored, leaving this object
        // unchanged.
        if (other != null && (other instanceof PerformanceFeature)) {
            PerformanceFeature performanceFeature = (PerformanceFeature) other;
            // Strings are taken whenever non-null, so an empty string still overwrites: merging a
            // freshly built instance resets both initial names to "".
            String str = performanceFeature.initialEffectFaceModelName;
            if (str != null) {
                this.initialEffectFaceModelName = str;
            }
            String str2 = performanceFeature.initialEffectMattingModelName;
            if (str2 != null) {
                this.initialEffectMattingModelName = str2;
            }
            String str3 = performanceFeature.effectFaceModelName;
            if (str3 != null) {
                this.effectFaceModelName = str3;
            }
            String str4 = performanceFeature.effectMattingModelName;
            if (str4 != null) {
                this.effectMattingModelName = str4;
            }
            // Numbers are taken only when the source is not at its sentinel. With this.perfScore
            // at 80 and other.perfScore unset, perfScore stays 80; with other at 65 it becomes 65.
            // A merge can therefore never reset a number back to unset.
            if (performanceFeature.appCpuRate != FloatDefaults.UNSET_VALUE.floatValue()) {
                this.appCpuRate = performanceFeature.appCpuRate;
            }
            if (performanceFeature.perfScore != FloatDefaults.UNSET_VALUE.floatValue()) {
                this.perfScore = performanceFeature.perfScore;
            }
            if (performanceFeature.thermalScore != FloatDefaults.UNSET_VALUE.floatValue()) {
                this.thermalScore = performanceFeature.thermalScore;
            }
            if (performanceFeature.gamePerformanceScoreHost != FloatDefaults.UNSET_VALUE.floatValue()) {
                this.gamePerformanceScoreHost = performanceFeature.gamePerformanceScoreHost;
            }
            if (performanceFeature.isCharging != -1) {
                this.isCharging = performanceFeature.isCharging;
            }
            if (performanceFeature.batteryValue != FloatDefaults.UNSET_VALUE.floatValue()) {
                this.batteryValue = performanceFeature.batteryValue;
            }
            if (performanceFeature.deviceMotionStatus != -1) {
                this.deviceMotionStatus = performanceFeature.deviceMotionStatus;
            }
            if (performanceFeature.isEcomForAnchor != -1) {
                this.isEcomForAnchor = performanceFeature.isEcomForAnchor;
            }
            if (performanceFeature.anchorStableModeEnable != -1) {
                this.anchorStableModeEnable = performanceFeature.anchorStableModeEnable;
            }
            if (performanceFeature.anchorStableModePerfState != -1) {
                this.anchorStableModePerfState = performanceFeature.anchorStableModePerfState;
            }
            if (performanceFeature.downPerfScoreThreshold != -1) {
                this.downPerfScoreThreshold = performanceFeature.downPerfScoreThreshold;
            }
        }
    }

    @Override // X.Feature2
    public final LiveScene getScene(Feature2 feature) {
        return null;
    }

    @Override
    public final String toString() {
        // The two initial model names are not part of this text.
        StringBuilder sb = StringBuilders.obtain();
        sb.append("TTLHPerformanceFeature{");
        sb.append("effectFaceModelName=");
        sb.append(this.effectFaceModelName);
        sb.append(", effectMattingModelName=");
        sb.append(this.effectMattingModelName);
        sb.append(", appCpuRate=");
        sb.append(this.appCpuRate);
        sb.append(", perfScore=");
        sb.append(this.perfScore);
        sb.append(", gamePerformanceScoreHost=");
        sb.append(this.gamePerformanceScoreHost);
        sb.append(", thermalScore=");
        sb.append(this.thermalScore);
        sb.append(", batteryValue=");
        sb.append(this.batteryValue);
        sb.append(", isCharging=");
        sb.append(this.isCharging);
        sb.append(", deviceMotionStatus=");
        sb.append(this.deviceMotionStatus);
        sb.append(", isEcomForAnchor=");
        sb.append(this.isEcomForAnchor);
        sb.append(", anchorStableModeEnable=");
        sb.append(this.anchorStableModeEnable);
        sb.append(", anchorStableModePerfState=");
        sb.append(this.anchorStableModePerfState);
        sb.append(", downPerfScoreThreshold=");
        sb.append(this.downPerfScoreThreshold);
        sb.append('}');
        return StringBuilders.build(sb);
    }
}
