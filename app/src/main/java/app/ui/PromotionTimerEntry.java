package app.ui;

public final class PromotionTimerEntry {
    public final long endTime;
    public long remainingMillis;
    public final int type;

    /**
     * Argument order is remaining time, then end time, then type.
     */
    public PromotionTimerEntry(long j, long j2, int i) {
        this.remainingMillis = j;
        this.endTime = j2;
        this.type = i;
    }
}
