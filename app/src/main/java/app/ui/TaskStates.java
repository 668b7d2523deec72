/*
 * Immutable value describing the task indicator: whether it shows, its bottom margin, how many
 * tasks there are and whether any failed. Equality, hashing and text are all derived from those
 * four fields.
 */
package app.ui;

public final class TaskStates {
    public final boolean hasFailedTask;
    public final int marginBottom;
    public final int numOfTasks;
    public final boolean show;

    /**
     * No-argument form: hidden, zero margin, zero tasks, no failure.
     */
    public TaskStates() {
        this(false, 0, 0, false);
    }

    public TaskStates(boolean show, int marginBottom, int numOfTasks, boolean hasFailedTask) {
        this.show = show;
        this.marginBottom = marginBottom;
        this.numOfTasks = numOfTasks;
        this.hasFailedTask = hasFailedTask;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaskStates)) {
            return false;
        }
        TaskStates taskStates = (TaskStates) obj;
        // All four fields must match, so two separately built states with the same values count as
        // equal.
        if (this.show == taskStates.show && this.marginBottom == taskStates.marginBottom && this.numOfTasks == taskStates.numOfTasks && this.hasFailedTask == taskStates.hasFailedTask) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Expands to h(show)*29791 + marginBottom*961 + numOfTasks*31 + h(hasFailedTask), with int
        // overflow wrapping; for example marginBottom 10 and numOfTasks 2 contribute 9610 + 62 =
        // 9672.
        return (((((HashUtils.hashBoolean(this.show) * 31) + this.marginBottom) * 31) + this.numOfTasks) * 31) + HashUtils.hashBoolean(this.hasFailedTask);
    }

    @Override
    public final String toString() {
        // Produces text such as TaskStates(show=true, marginBottom=10, numOfTasks=2,
        // hasFailedTask=false).
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("TaskStates(show=").append(this.show).append(", marginBottom=").append(this.marginBottom).append(", numOfTasks=").append(this.numOfTasks).append(", hasFailedTask=").append(this.hasFailedTask).append(')'));
    }
}
