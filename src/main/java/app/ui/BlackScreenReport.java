/*
 * Value object for one black-screen episode: room, start and recovery times, duration, and an
 * integer recovery reason, with equality, hashing and text that cover all five fields.
 */
package app.ui;

/**
 * 黑屏统计数据 — 记录直播画面黑屏的发生时间、持续时长、恢复方式。
 */
public final class BlackScreenReport {

    public final long roomId;
    public final long startTime;
    public final long revTime;
    public final long duration;
    public final int recoveryReason;

    /**
     * Parameter order differs from field order: the reason comes first, then roomId, startTime,
     * revTime and duration.
     */
    public BlackScreenReport(int i, long j, long j2, long j3, long j4) {
        this.roomId = j;
        this.startTime = j2;
        this.revTime = j3;
        this.duration = j4;
        this.recoveryReason = i;
    }

    /**
     * Equal only to another BlackScreenReport whose five fields all match.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BlackScreenReport)) {
            return false;
        }
        BlackScreenReport other = (BlackScreenReport) o;
        if (this.roomId != other.roomId) {
            return false;
        }
        if (this.startTime != other.startTime) {
            return false;
        }
        if (this.revTime != other.revTime) {
            return false;
        }
        if (this.duration != other.duration) {
            return false;
        }
        return this.recoveryReason == other.recoveryReason;
    }

    @Override
    public final int hashCode() {
        // Combines the four longs through HashHelper.hashLong with the usual multiplier of 31 and
        // then adds the reason unchanged; it uses the same fields as equals, so equal reports hash
        // alike.
        return (((HashHelper.hashLong(this.roomId) * 31 + HashHelper.hashLong(this.startTime)) * 31
                + HashHelper.hashLong(this.revTime)) * 31 + HashHelper.hashLong(this.duration)) * 31
                + this.recoveryReason;
    }

    @Override
    public final String toString() {
        // For example: BlackScreenReport(roomId=1, startTime=2, revTime=3, duration=1,
        // recoveryReason=0).
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("BlackScreenReport(roomId=")
                .append(this.roomId).append(", startTime=").append(this.startTime).append(", revTime=")
                .append(this.revTime).append(", duration=").append(this.duration)
                .append(", recoveryReason=").append(this.recoveryReason).append(')'));
    }
}
