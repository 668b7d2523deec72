/*
 * Runnable singleton that sets the running thread's priority to the value from
 * FeedAssemThreadConfig. It then records the thread id and that priority in ThreadInfoRegistry
 * under "assem-serial-t". The work is bracketed by TraceLogger begin and end calls.
 */
package app.ui;

import android.os.Process;

public final class AssemThreadPriorityTask implements Runnable {
    public static final AssemThreadPriorityTask INSTANCE;

    static {
        AssemThreadPriorityTask assemThreadPriorityTask = new AssemThreadPriorityTask();
        INSTANCE = assemThreadPriorityTask;
    }

    @Override
    public final void run() {
        TraceLogger.begin("AssemInitTask$AssemExecutor@64a2.setPriority$1");
        try {
            try {
                int myTid = Process.myTid();
                Process.setThreadPriority(myTid, ((Number) FeedAssemThreadConfig.priorityLazy.getValue()).intValue());
                ThreadInfoRegistry.threadModels.put("assem-serial-t", new JavaThreadModel(myTid, ((Number) FeedAssemThreadConfig.priorityLazy.getValue()).intValue()));
            }
            catch (Exception exception) {
                AppUtils.logError(exception);
            }
        }
        catch (Throwable th2) {
            if (!ExceptionFilter.isHandled(th2)) {
                throw th2;
            }
        }
        TraceLogger.end("AssemInitTask$AssemExecutor@64a2.setPriority$1");
    }
}
