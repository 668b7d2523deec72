/*
 * Adapts a ScheduledTask into a Runnable that can be sorted by the task's priority, runs it inside
 * a trace section, and reports completion to the owning TaskScheduler by task id.
 */
package app.ui;

import kotlin.Unit;

public final class PriorityTaskWrapper implements Runnable, Comparable {
    public long startTimeMillis;
    public final ScheduledTask wrappedTask;
    public final long taskId;
    public final TaskCallback callback;

    /**
     * The scheduler is kept as the TaskCallback that later receives onTaskFinished with this
     * taskId.
     */
    public PriorityTaskWrapper(ScheduledTask scheduledTask, long j, TaskScheduler taskScheduler) {
        this.wrappedTask = scheduledTask;
        this.taskId = j;
        this.callback = taskScheduler;
    }

    // Runs the wrapped task and reports it as finished whether it succeeded or failed.
    public final void runTask() {
        Object obj;
        try {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("do run task ").append(this));
            this.wrappedTask.run();
            obj = Unit.INSTANCE;
            ResultCompat.constructor_impl(obj);
        } catch (Throwable th) {
            // A throwable from the task is captured as a ResultFailure rather than thrown, so
            // control still reaches the completion checks below.
            obj = new ResultFailure(th);
            ResultCompat.constructor_impl(obj);
        }
        if (ResultCompat.exceptionOrNull_impl(obj) != null) {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("on task ").append(this).append(" finish"));
            this.callback.onTaskFinished(this.taskId);
        }
        if (ResultCompat.isSuccess_impl(obj)) {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("on task ").append(this).append(" finish"));
            this.callback.onTaskFinished(this.taskId);
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("InnerWrapperTask@ec69.run");
        try {
            runTask();
        } catch (Throwable th) {
            // Anything escaping runTask that ExceptionFilter does not deem recoverable is
            // rethrown, skipping the trace end; recoverable ones are dropped.
            if (!ExceptionFilter.isRecoverable(th)) {
                throw th;
            }
        }
        TraceLogger.end("InnerWrapperTask@ec69.run");
    }

    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("InnerWrapperTask[").append(this.wrappedTask).append("](taskId=").append(this.taskId).append(", schedulePriority=").append(1).append(')'));
    }

    @Override
    public final int compareTo(Object obj) {
        // Ascending by priority: priorities 2 and 5 compare as -3, so the priority-2 wrapper sorts
        // first in a natural-order queue.
        PriorityTaskWrapper other = (PriorityTaskWrapper) obj;
        return this.wrappedTask.priority - other.wrappedTask.priority;
    }
}
