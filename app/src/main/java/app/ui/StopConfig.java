/*
 * Carries the options for ending a probe through SpeedTestManager.stopProbe or cancelProbe, as
 * public fields that callers set directly. LiveSpeedTestAdapter.triggerReport always sets
 * needReport, status and enterPreviewTime, and adds roomId and the frame-adjust pair only when its
 * data-channel flag is set.
 */
package app.ui;

public final class StopConfig {
    public boolean enableFrameAdjust;
    public int cancelCode;
    public boolean needReport;
    public String roomId;
    public long enterPreviewTime;
    public String status;
    public StopReason stopReason;
    public SpeedTestMode origin = SpeedTestMode.DEFAULT;
    /**
     * triggerReport also falls back to 0.5 when no frame_adjustment settings object exists.
     */
    public float frameAdjustRatio = 0.5f;
    public String speedTestInitPage;

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("StopConfig{needReport=").append(this.needReport).append(", origin=").append(this.origin).append(", stopReason=").append(this.stopReason).append(", status='").append(this.status).append('\'').append(", roomId='").append(this.roomId).append('\'').append(", enterPreviewTime=").append(this.enterPreviewTime).append(", cancelCode=").append(this.cancelCode).append(", speedTestInitPage=").append(this.speedTestInitPage).append(", enableFrameAdjust=").append(this.enableFrameAdjust).append('}'));
    }
}
