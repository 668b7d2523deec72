/*
 * Result of one scoring pass: a device score, an overall total, per-item scores keyed by name
 * (CollectDataTask reads fps, drop3, battery_temp and cpu_speed), a performance level and a time.
 * toString lists all five fields.
 */
package app.ui;

import java.util.Map;

public final class PerfMetricScoreResult {
    public final float deviceScore;
    /**
     * The only non-final field, so it can be changed after construction.
     */
    public float totalScore;
    public final Map<String, VolumeScore> itemScores;
    public final PerfLevel2 level;
    public final long time;

    public PerfMetricScoreResult(float deviceScore, float totalScore, Map<String, VolumeScore> itemScores, PerfLevel2 level, long time) {
        this.deviceScore = deviceScore;
        this.totalScore = totalScore;
        this.itemScores = itemScores;
        this.level = level;
        this.time = time;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.acquire();
        sb.append("ScoreResult(deviceScore=");
        sb.append(this.deviceScore);
        sb.append(", totalScore=");
        sb.append(this.totalScore);
        sb.append(", itemScores=");
        sb.append(this.itemScores);
        sb.append(", level=");
        sb.append(this.level);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(')');
        return StringBuilderUtils.release(sb);
    }
}
