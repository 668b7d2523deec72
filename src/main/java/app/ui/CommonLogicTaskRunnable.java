/*
 * Passes one task and its scene list to DowngradeManager.runDelayedTask inside a trace section.
 * ForegroundTaskFlusher builds one of these per task and either runs it inline or posts it.
 * Ignorable failures are swallowed; any other failure propagates and skips the trace end.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

public final class CommonLogicTaskRunnable implements Runnable {
    public final PriorityTask task;
    public final CopyOnWriteArrayList<PriorityTask> taskList;

    public CommonLogicTaskRunnable(PriorityTask task, CopyOnWriteArrayList<PriorityTask> taskList) {
        this.task = task;
        this.taskList = taskList;
    }

    @Override
    public final void run() {
        TraceLogger.begin("DowngradeAbility@31d1.initCommonLogic$3$1$1");
        try {
            DowngradeManager.runDelayedTask(task, taskList);
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("DowngradeAbility@31d1.initCommonLogic$3$1$1");
    }
}
