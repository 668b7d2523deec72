/*
 * Day range covering a given number of days, keeping the milliseconds beyond the first day.
 */
package app.ui;

// 跨越若干天的时间范围
public final class DayRangeSpan extends DayRange {

    public final long spanMillis;

    public DayRangeSpan(long days) {
        super(days);
        // Example: days 3 gives (3 - 1) * 86400000 = 172800000; days 1 gives 0.
        this.spanMillis = (days - 1L) * 86400000;
    }
    @Override
    public long dayStartMillis(long time) {
        // Result is the end of time's own day moved forward by spanMillis.
        long dayEnd = DayRangeFactory.dayTimeInfo(time).endTime;
        long span = this.spanMillis;
        return dayEnd + span;
    }
    @Override
    public boolean contains(long time) {
        // Compares against today's window stretched back by spanMillis, not against time's own
        // day; both bounds are inclusive.
        TimeInfo3 TimeInfo3 = TimeUtils6.currentDay();
        long startTime = TimeInfo3.startTime - this.spanMillis;
        if (startTime <= time && time <= TimeInfo3.endTime){
            return true;
        }
        return false;
    }
}
