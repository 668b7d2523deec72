/*
 * Immutable value holder for a periodic (retention) search task: present and finished level,
 * present threshold, task count and total, and current and total day. Equality and hashing cover
 * all seven ints, so two snapshots with identical progress compare equal. The fields carry the
 * retention prefix while the constructor parameters drop it.
 */
package app.ui;

public final class SearchPeriodicTaskData {

    public final int retentionSearchTaskLevelPresent;
    public final int retentionSearchTaskLevelFinished;
    public final int retentionSearchTaskThersholdPresent;
    public final int retentionTaskCount;
    public final int retentionTaskTotal;
    public final int retentionCurrentDay;
    public final int retentionTotalDay;

    /**
     * Arguments map by position: level present, level finished, threshold, then count, total,
     * current day and total day. This order differs from SearchMultiTaskData, whose constructor
     * starts with count and total.
     */
    public SearchPeriodicTaskData(int levelPresent, int levelFinished, int thresholdPresent, int taskCount, int taskTotal, int currentDay, int totalDay) {
        this.retentionSearchTaskLevelPresent = levelPresent;
        this.retentionSearchTaskLevelFinished = levelFinished;
        this.retentionSearchTaskThersholdPresent = thresholdPresent;
        this.retentionTaskCount = taskCount;
        this.retentionTaskTotal = taskTotal;
        this.retentionCurrentDay = currentDay;
        this.retentionTotalDay = totalDay;
    }

    /**
     * Uses the same early-exit, field-by-field comparison as SearchMultiTaskData over all seven
     * fields. The class is final, so an instanceof check is enough to match the type.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SearchPeriodicTaskData)) return false;
        SearchPeriodicTaskData other = (SearchPeriodicTaskData) obj;
        if (this.retentionSearchTaskLevelPresent != other.retentionSearchTaskLevelPresent) return false;
        if (this.retentionSearchTaskLevelFinished != other.retentionSearchTaskLevelFinished) return false;
        if (this.retentionSearchTaskThersholdPresent != other.retentionSearchTaskThersholdPresent) return false;
        if (this.retentionTaskCount != other.retentionTaskCount) return false;
        if (this.retentionTaskTotal != other.retentionTaskTotal) return false;
        if (this.retentionCurrentDay != other.retentionCurrentDay) return false;
        return this.retentionTotalDay == other.retentionTotalDay;
    }

    @Override
    public final int hashCode() {
        // Folds all seven fields with multiplier 31 in declaration order. For example, level
        // present 1 with every other field 0 gives 31^6 = 887503681; larger values overflow and
        // wrap silently.
        int result = this.retentionSearchTaskLevelPresent;
        result = result * 31 + this.retentionSearchTaskLevelFinished;
        result = result * 31 + this.retentionSearchTaskThersholdPresent;
        result = result * 31 + this.retentionTaskCount;
        result = result * 31 + this.retentionTaskTotal;
        result = result * 31 + this.retentionCurrentDay;
        result = result * 31 + this.retentionTotalDay;
        return result;
    }

    @Override
    public final String toString() {
        // The label reads SearchPeriodicTaskMobData and each field prints under its own name, so
        // log output matches the field names rather than the class name.
        return StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder()
                .append("SearchPeriodicTaskMobData(retentionSearchTaskLevelPresent=")
                .append(this.retentionSearchTaskLevelPresent)
                .append(", retentionSearchTaskLevelFinished=")
                .append(this.retentionSearchTaskLevelFinished)
                .append(", retentionSearchTaskThersholdPresent=")
                .append(this.retentionSearchTaskThersholdPresent)
                .append(", retentionTaskCount=")
                .append(this.retentionTaskCount)
                .append(", retentionTaskTotal=")
                .append(this.retentionTaskTotal)
                .append(", retentionCurrentDay=")
                .append(this.retentionCurrentDay)
                .append(", retentionTotalDay=")
                .append(this.retentionTotalDay)
                .append(')'));
    }
}
