/*
 * Core thread body: takes tasks from the pool's shared core queue and runs them one after another
 * until the pool stops or the thread is interrupted, wrapped in trace begin and end marks.
 */
package app.ui;

public final class CoreWorker implements Runnable {
    @Override
    public final void run() {
        TraceLogger.begin("MiloCoreThreadPool$CoreWorker@a96b.run");

        try {
            while (MiloThreadPool.poolRunning && !ViewUtils5.currentThread().isInterrupted()) {
                try {
                    Runnable task = MiloThreadPool.coreTaskQueue.take();
                    task.run();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag that take cleared when it threw.
                    ViewUtils5.currentThread().interrupt();
                    break;
                }
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.handle(e)) {
                throw e;
            }
        }

        TraceLogger.end("MiloCoreThreadPool$CoreWorker@a96b.run");
    }
}
