/*
 * Concrete prioritized task that wraps a Runnable, runs it unless cancelled, and orders itself
 * first by priority level and then by priorityOrder.
 */
package app.ui;

public final class PriorityRunnable3 extends PriorityRunnableTask {
    public final TaskPriority8 priority;
    public final Runnable task;

    /**
     * taskName is only passed to validation and is not kept; priorityOrder stays at its inherited
     * value of 0 until setPriorityOrder is called.
     */
    public PriorityRunnable3(String taskName, TaskPriority8 taskPriority, int sequence, Runnable runnable) {
        this.priority = taskPriority;
        StringUtils8.validate(taskName);
        this.sequenceNumber = sequence;
        this.task = runnable;
    }

    @Override // app.ui.PrioritizedTask5
    public final int getPriorityOrder() {
        return this.priorityOrder;
    }

    @Override // app.ui.PriorityRunnableTask
    public final void setPriorityOrder(int order) {
        this.priorityOrder = order;
    }

    @Override // java.lang.Comparable
    public final int compareTo(PrioritizedTask5 prioritizedTask) {
        TaskPriority8 taskPriority = this.priority;
        TaskPriority8 priority = prioritizedTask.getPriority();
        // A null priority on either side counts as NORMAL, so untagged tasks compare as peers of
        // NORMAL tasks.
        if (taskPriority == null) {
            taskPriority = TaskPriority8.NORMAL;
        }
        if (priority == null) {
            priority = TaskPriority8.NORMAL;
        }
        // When the levels differ, this ordinal 3 against another ordinal 1 gives 1 - 3 = -2, so
        // this task sorts first.
        if (taskPriority == priority) {
            // Equal levels fall back to ascending priorityOrder: orders 2 and 5 give -3, so the
            // order-2 task sorts first.
            return this.priorityOrder - prioritizedTask.getPriorityOrder();
        }
        // Higher priority (larger ordinal) sorts first
        return priority.ordinal() - taskPriority.ordinal();
    }

    @Override // app.ui.PrioritizedTask5
    public final TaskPriority8 getPriority() {
        return this.priority;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            Runnable runnable = this.task;
            // A null runnable or a set cancelled flag makes run a no-op; the flag is read once,
            // just before the call.
            if (runnable != null && !this.cancelled.get()) {
                runnable.run();
            }
        } catch (Throwable th) {
            // Failures the filter deems ignorable are dropped; all others are rethrown on the
            // executing thread.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
    }
}
