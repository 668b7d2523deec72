/*
 * Abstract base for ranges measured in whole days, holding the day count; subclasses decide
 * membership and per-time offsets.
 */
package app.ui;

// 按天计算的时间范围
public abstract class DayRange extends RangeBase {

    public final long day;

    public DayRange(long day) {
        this.day = day;
    }

    public abstract boolean contains(long time);
    public abstract long dayStartMillis(long time);
}
