/*
 * Passes a stored Runnable to a stored ExecutorService when run, so the hand-off itself can be
 * scheduled as a task, with trace markers around it.
 */
package app.ui;

import java.util.concurrent.ExecutorService;

public final class ExecutorWorkRunnable implements Runnable {

  public final ExecutorService executor;
  public final Runnable work;

  /**
   * The constructor takes the task first and the executor second.
   */
  public ExecutorWorkRunnable(Runnable task, ExecutorService service) {
    this.executor = service;
    this.work = task;
  }

  @Override
  public final void run() {
    TraceLogger.begin("GmsMeasurementWorkRunnable@b8a8.run");
    try {
      executor.execute(work);
    } catch (Throwable e) {
      // Ignorable errors from execute are swallowed; any other error is rethrown before the end
      // marker.
      if (!ExceptionFilter.isIgnorable(e)) {
        throw e;
      }
    }
    TraceLogger.end("GmsMeasurementWorkRunnable@b8a8.run");
  }
}
