/*
 * Immutable snapshot of three long durations for a scheduled task, with value equality and a
 * no-argument form that sets every field to -1.
 */
package app.ui;

public final class ScheduleContext {
    public final long elapsedDuration;
    public final long elapsedDurationLastTask;
    public final long elapsedGap;

    /**
     * Arguments go elapsedDuration, elapsedGap, elapsedDurationLastTask, which is not the field
     * declaration order.
     */
    public ScheduleContext(long elapsedDuration, long elapsedGap, long elapsedDurationLastTask) {
        this.elapsedDuration = elapsedDuration;
        this.elapsedGap = elapsedGap;
        this.elapsedDurationLastTask = elapsedDurationLastTask;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScheduleContext)) {
            return false;
        }
        ScheduleContext that = (ScheduleContext) other;
        return this.elapsedDuration == that.elapsedDuration && this.elapsedGap == that.elapsedGap && this.elapsedDurationLastTask == that.elapsedDurationLastTask;
    }

    public final int hashCode() {
        return (((ViewUtils5.hashLong(this.elapsedDuration) * 31) + ViewUtils5.hashLong(this.elapsedGap)) * 31) + ViewUtils5.hashLong(this.elapsedDurationLastTask);
    }

    public final String toString() {
        StringBuilder stringBuilderNewBuilder = StringBuilderUtils.newBuilder();
        stringBuilderNewBuilder.append("ScheduleContext(elapsedDuration=");
        stringBuilderNewBuilder.append(this.elapsedDuration);
        stringBuilderNewBuilder.append(", elapsedGap=");
        stringBuilderNewBuilder.append(this.elapsedGap);
        stringBuilderNewBuilder.append(", elapsedDurationLastTask=");
        stringBuilderNewBuilder.append(this.elapsedDurationLastTask);
        stringBuilderNewBuilder.append(')');
        return StringBuilderUtils.build(stringBuilderNewBuilder);
    }

    /**
     * The int argument is ignored: all three fields become -1 whatever is passed, so
     * ScheduleContext(0) equals ScheduleContext(7).
     */
    public ScheduleContext(int i) {
        this(-1L, -1L, -1L);
    }

    public ScheduleContext() {
        // Delegates to the int constructor, so new ScheduleContext() equals new
        // ScheduleContext(-1L, -1L, -1L) and prints ScheduleContext(elapsedDuration=-1,
        // elapsedGap=-1, elapsedDurationLastTask=-1).
        this(0);
    }
}
