/*
 * Holds five benchmark scores for the device, fixed at construction. CollectDataTask reads
 * totalScore, videoScore and extraScore from it when it builds a DeviceMetrics entry.
 */
package app.ui;

public final class DeviceInfo7 {
    public final float cpuScore;
    public final float extraScore;
    public final float gpuScore;
    public final float totalScore;
    public final float videoScore;

    public DeviceInfo7(float totalScore, float cpuScore, float gpuScore, float videoScore, float extraScore) {
        this.totalScore = totalScore;
        this.cpuScore = cpuScore;
        this.gpuScore = gpuScore;
        this.videoScore = videoScore;
        this.extraScore = extraScore;
    }

    @Override
    public final String toString() {
        // The text lists totalScore, cpuScore, gpuScore and videoScore, and release returns the
        // finished string.
        StringBuilder sb = StringBuilderUtils.acquire();
        sb.append("ByteBenchScore(totalScore=");
        sb.append(this.totalScore);
        sb.append(", cpuScore=");
        sb.append(this.cpuScore);
        sb.append(", gpuScore=");
        sb.append(this.gpuScore);
        sb.append(", videoScore=");
        sb.append(this.videoScore);
        sb.append(')');
        return StringBuilderUtils.release(sb);
    }
}
