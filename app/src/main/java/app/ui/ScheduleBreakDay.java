/*
 * Immutable, serializable record of one week day's break window: the week day, start and end hour
 * and minute, and a status. All values are stored as given, with no range checks. Equality and
 * hashCode cover all six fields, and the no-argument constructor yields an all-zero entry.
 */
package app.ui;

import java.io.Serializable;

public final class ScheduleBreakDay implements Serializable {
    public final int endHour;
    public final int endMinute;
    public final int startHour;
    public final int startMinute;
    public final int status;
    public final int weekDay;

    public ScheduleBreakDay() {
        this(0, 0, 0, 0, 0, 0);
    }

    /**
     * Builds a new instance only from the arguments. The receiver is unchanged, and no field is
     * taken from it.
     */
    public final ScheduleBreakDay copy(int weekDay, int startHour, int startMinute, int endHour, int endMinute, int status) {
        return new ScheduleBreakDay(weekDay, startHour, startMinute, endHour, endMinute, status);
    }

    /**
     * Two entries are equal only when all six ints match, so two entries for the same week day
     * with different times are distinct.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScheduleBreakDay)) {
            return false;
        }
        ScheduleBreakDay scheduleBreakDay = (ScheduleBreakDay) other;
        return this.weekDay == scheduleBreakDay.weekDay && this.startHour == scheduleBreakDay.startHour && this.startMinute == scheduleBreakDay.startMinute && this.endHour == scheduleBreakDay.endHour && this.endMinute == scheduleBreakDay.endMinute && this.status == scheduleBreakDay.status;
    }

    public final int getEndHour() {
        return this.endHour;
    }

    public final int getEndMinute() {
        return this.endMinute;
    }

    public final int getStartHour() {
        return this.startHour;
    }

    public final int getStartMinute() {
        return this.startMinute;
    }

    public final int getStatus() {
        return this.status;
    }

    public final int getWeekDay() {
        return this.weekDay;
    }

    /**
     * Base-31 fold over the same six fields that equals compares, so equal entries hash alike. For
     * weekDay 1, status 1 and the rest 0, it gives 31^5 + 1 = 28629152. Large values wrap silently
     * in int arithmetic.
     */
    @Override
    public int hashCode() {
        return (((((((((this.weekDay * 31) + this.startHour) * 31) + this.startMinute) * 31) + this.endHour) * 31) + this.endMinute) * 31) + this.status;
    }

    /**
     * The printed label reads ScheduleBreakWeekSettings rather than this class's name, which
     * matters when searching logs for these entries.
     */
    @Override
    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.get().append("ScheduleBreakWeekSettings(weekDay=").append(this.weekDay).append(", startHour=")
                .append(this.startHour).append(", startMinute=").append(this.startMinute).append(", endHour=").append(this.endHour)
                .append(", endMinute=").append(this.endMinute).append(", status=").append(this.status).append(')'));
    }

    /**
     * No hour or minute bounds are enforced here. Callers that compute hour * 60 + minute get
     * whatever the stored values produce.
     */
    public ScheduleBreakDay(int weekDay, int startHour, int startMinute, int endHour, int endMinute, int status) {
        this.weekDay = weekDay;
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
        this.status = status;
    }
}
