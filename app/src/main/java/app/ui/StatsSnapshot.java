/*
 * Mutable record of two long times and an ended flag, initially zero and false.
 */
package app.ui;

/**
 * 统计快照：两个时间值和结束标志
 */
public final class StatsSnapshot {

    public long startTime;

    public long endTime;

    public boolean ended;
}
