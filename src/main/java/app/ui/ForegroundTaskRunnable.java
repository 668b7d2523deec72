/*
 * Runs a shared task list from the front until it is empty or the time budget is exceeded.
 * Leftover tasks are handed back to DowngradeManager.postDelayedTasks at the same priority. A
 * split is reported only for high priority, and only when the dispatch policy asks for dispatch.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ForegroundTaskRunnable implements Runnable {
    public final long timeBudgetMillis;
    public final CopyOnWriteArrayList<Runnable> tasks;
    public final int priority;

    public ForegroundTaskRunnable(CopyOnWriteArrayList<Runnable> tasks, long timeBudgetMillis, int priority) {
        this.tasks = tasks;
        this.timeBudgetMillis = timeBudgetMillis;
        this.priority = priority;
    }

    /**
     * The budget is checked before each task, so one long task can overrun it. With a 16 ms budget
     * and 10 ms tasks, the checks at 0 and 10 ms pass and two tasks run; the check at 20 ms fails
     * and the rest are handed off.
     */
    public final void drainTasks() {
        long startTime = System.currentTimeMillis();
        while (!tasks.isEmpty()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > timeBudgetMillis) {
                DowngradeManager.postDelayedTasks(priority, tasks);
                TaskDispatchPolicy policy = DowngradeManager.dispatchPolicy;
                if (policy != null && policy.shouldDispatch() && priority == TaskPriority5.HIGH_PRIORITY.getType()) {
                    SplitTaskMonitor.onSplit();
                }
                return;
            }
            Runnable task = tasks.remove(0);
            task.run();
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("DowngradeAbility@31d1.splitOrMergeForegroundTasks$specificMessage$1");
        try {
            drainTasks();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("DowngradeAbility@31d1.splitOrMergeForegroundTasks$specificMessage$1");
    }
}
