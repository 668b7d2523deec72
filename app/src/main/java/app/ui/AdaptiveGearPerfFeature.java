/*
 * Mutable record of six performance scores, printed in declaration order by toString. perfScore
 * starts at -1, and the five float scores start at FloatDefaults.UNSET_VALUE.
 */
package app.ui;

public final class AdaptiveGearPerfFeature {
    public int perfScore = -1;
    public float thermalScore;
    public float singleCoresAppCpuSpeed;
    public float gamePerformanceScoreHost;
    public float deviceScore;
    public float recordScore;

    public AdaptiveGearPerfFeature() {
        // The boxed Float is unboxed on each of the five assignments below, so every float score
        // starts with the same value.
        Float f = FloatDefaults.UNSET_VALUE;
        this.gamePerformanceScoreHost = f;
        this.thermalScore = f;
        this.singleCoresAppCpuSpeed = f;
        this.deviceScore = f;
        this.recordScore = f;
    }

    @Override
    public final String toString() {
        // An untouched instance prints perfScore=-1 followed by the five unset float values.
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("AdaptiveGearPerfFeature{");
        sb.append("perfScore=");
        sb.append(this.perfScore);
        sb.append(", thermalScore=");
        sb.append(this.thermalScore);
        sb.append(", singleCoresAppCpuSpeed=");
        sb.append(this.singleCoresAppCpuSpeed);
        sb.append(", gamePerformanceScoreHost=");
        sb.append(this.gamePerformanceScoreHost);
        sb.append(", deviceScore=");
        sb.append(this.deviceScore);
        sb.append(", recordScore=");
        sb.append(this.recordScore);
        sb.append('}');
        return StringBuilderUtils.build(sb);
    }
}
