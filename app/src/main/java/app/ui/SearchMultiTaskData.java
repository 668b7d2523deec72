/*
 * Immutable value holder for five integer counters of a multi-search task: task count and total, a
 * present threshold, and present and finished levels. Two instances are equal exactly when all
 * five ints match, and hashCode folds the same five fields, so instances can serve as map keys or
 * for change detection. toString prints the fields under the label SearchMultiTaskMobData.
 */
package app.ui;

public final class SearchMultiTaskData {

    public final int taskCount;
    public final int taskTotal;
    public final int searchTaskThresholdPresent;
    public final int searchTaskLevelPresent;
    public final int searchTaskLevelFinished;

    public SearchMultiTaskData(int taskCount, int taskTotal, int searchTaskThresholdPresent, int searchTaskLevelPresent, int searchTaskLevelFinished) {
        this.taskCount = taskCount;
        this.taskTotal = taskTotal;
        this.searchTaskThresholdPresent = searchTaskThresholdPresent;
        this.searchTaskLevelPresent = searchTaskLevelPresent;
        this.searchTaskLevelFinished = searchTaskLevelFinished;
    }

    /**
     * Compares field by field in declaration order and returns at the first mismatch; any other
     * type, including null, is unequal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SearchMultiTaskData)) return false;
        SearchMultiTaskData other = (SearchMultiTaskData) obj;
        if (this.taskCount != other.taskCount) return false;
        if (this.taskTotal != other.taskTotal) return false;
        if (this.searchTaskThresholdPresent != other.searchTaskThresholdPresent) return false;
        if (this.searchTaskLevelPresent != other.searchTaskLevelPresent) return false;
        return this.searchTaskLevelFinished == other.searchTaskLevelFinished;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier fold over the same fields that equals compares, so equal objects
        // always get equal hashes; int overflow simply wraps.
        int result = this.taskCount;
        result = result * 31 + this.taskTotal;
        result = result * 31 + this.searchTaskThresholdPresent;
        result = result * 31 + this.searchTaskLevelPresent;
        result = result * 31 + this.searchTaskLevelFinished;
        return result;
    }

    @Override
    public final String toString() {
        // The printed label reads SearchMultiTaskMobData rather than the class name, so log
        // searches must use that text.
        return StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder()
                .append("SearchMultiTaskMobData(taskCount=")
                .append(this.taskCount)
                .append(", taskTotal=")
                .append(this.taskTotal)
                .append(", searchTaskThresholdPresent=")
                .append(this.searchTaskThresholdPresent)
                .append(", searchTaskLevelPresent=")
                .append(this.searchTaskLevelPresent)
                .append(", searchTaskLevelFinished=")
                .append(this.searchTaskLevelFinished)
                .append(')'));
    }
}
