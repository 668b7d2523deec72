/*
 * Holds millisecond stamps for the stages of one video play: start, ready, prepare, prepared,
 * render start, first frame, begin play and end play. It derives the gap between pairs of these
 * stamps. A stamp of zero or less counts as unset.
 */
package app.ui;

public final class ProgressTracker {
    public long startTime;
    public long readyTime;
    public long autoplayCheckTime;
    public long beginPlayTime;
    public long endPlayTime;
    public long prepareTime;
    public long preparedTime;
    public int type;
    public long renderStartTime;
    public long firstFrameTime;
    public String source = "";
    /**
     * A new tracker starts in state 1, which isActive does not count as active. Only states 2 and
     * 3 do.
     */
    public int state = 1;

    public final long getRenderToFirstFrame() {
        // The same rule holds for every getter below: the result is -1 when either stamp is zero
        // or less, otherwise the difference clamped at zero. For example, render start 1000 and
        // first frame 1250 give 250, a first frame of 900 gives 0, and a first frame of 0 gives
        // -1.
        return (this.firstFrameTime <= 0 || this.renderStartTime <= 0) ? -1 : Math.max(this.firstFrameTime - this.renderStartTime, 0);
    }

    /**
     * Measured from end play forward to prepare, so it is positive only when prepare was stamped
     * after play ended.
     */
    public final long getEndPlayToPrepare() {
        return (this.prepareTime <= 0 || this.endPlayTime <= 0) ? -1 : Math.max(this.prepareTime - this.endPlayTime, 0);
    }

    public final long getReadyToBeginPlay() {
        return (this.beginPlayTime <= 0 || this.readyTime <= 0) ? -1 : Math.max(this.beginPlayTime - this.readyTime, 0);
    }

    public final long getReadyToFirstFrame() {
        return (this.firstFrameTime <= 0 || this.readyTime <= 0) ? -1 : Math.max(this.firstFrameTime - this.readyTime, 0);
    }

    public final long getBeginPlayToEndPlay() {
        return (this.endPlayTime <= 0 || this.beginPlayTime <= 0) ? -1 : Math.max(this.endPlayTime - this.beginPlayTime, 0);
    }

    public final long getPrepareToPrepared() {
        return (this.preparedTime <= 0 || this.prepareTime <= 0) ? -1 : Math.max(this.preparedTime - this.prepareTime, 0);
    }

    public final long getPreparedToRenderStart() {
        return (this.renderStartTime <= 0 || this.preparedTime <= 0) ? -1 : Math.max(this.renderStartTime - this.preparedTime, 0);
    }

    public final long getStartToReady() {
        return (this.readyTime <= 0 || this.startTime <= 0) ? -1 : Math.max(this.readyTime - this.startTime, 0);
    }

    public final boolean isActive() {
        return this.state == 2 || this.state == 3;
    }

    /**
     * Prints only the source, state and four of the stamps. The prepare, render, ready and start
     * stamps are left out.
     */
    public final String toString() {
        return StringBuilderUtils.release(StringBuilderUtils.newStringBuilder().append("Metrics@").append(Integer.toHexString(hashCode()))
                .append("(source:").append(this.source).append(", state:").append(this.state)
                .append(", autoplayCheck:").append(this.autoplayCheckTime).append(", beginPlay:").append(this.beginPlayTime)
                .append(", endPlay:").append(this.endPlayTime).append(", firstFrame:").append(this.firstFrameTime).append(')'));
    }
}
