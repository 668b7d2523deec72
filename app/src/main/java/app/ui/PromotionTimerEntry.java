/*
 * Per-promotion countdown record: a fixed end time, remaining milliseconds rewritten on each tick,
 * and a type code.
 */
package app.ui;

public final class PromotionTimerEntry {
    public final long endTime;
    public long remainingMillis;
    public final int type;

    public PromotionTimerEntry(long remainingMillis, long endTime, int type) {
        this.remainingMillis = remainingMillis;
        this.endTime = endTime;
        this.type = type;
    }
}
