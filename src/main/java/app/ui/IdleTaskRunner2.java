/*
 * Runs one IDLE BootTask from IdleScheduler.runNextIdle on a CPU executor, then sends message 1200
 * to the scheduler's handler and calls FlagChecker.check with the configured context.
 */
package app.ui;

import com.ss.android.ugc.aweme.lego.common.LegoHandler;

public final class IdleTaskRunner2 implements Runnable {
    public final IdleScheduler scheduler;
    public final BootTask task;

    public IdleTaskRunner2(BootTask task, IdleScheduler scheduler) {
        this.task = task;
        this.scheduler = scheduler;
    }

    @Override
    public final void run() {
        try {
            System.currentTimeMillis();

            TaskScheduler.taskDispatcher.execute(this.task);

            IdleScheduler idleScheduler = this.scheduler;
            LegoHandler handler = idleScheduler.handler;
            // With throttleIdle off, this makes IdleScheduler run the next IDLE task; with it on,
            // 1200 fails the 1209 check and has no effect.
            handler.send(1200);

            System.currentTimeMillis();

            FlagChecker.check(TaskScheduler.config().context());
        } catch (Throwable e) {
            boolean shouldIgnore = ExceptionFilter.shouldIgnore(e);
            if (!shouldIgnore) {
                throw e;
            }
        }
    }
}
