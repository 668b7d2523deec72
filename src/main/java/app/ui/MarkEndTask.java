/*
 * Ends one interval registration on a PerfIntervalMonitor. It removes the interval from the
 * pending queue and reschedules or cancels the shared capture cycle to fit what remains. It then
 * snapshots the buffer from the mark's count to the current count and passes the built result to
 * the callback. Nothing is reported if the queue is empty or the interval is not registered.
 */
package app.ui;

import android.os.Handler;

public final class MarkEndTask implements Runnable {
  public final PerfIntervalMonitor monitor;
  public final PerfMark mark;
  public final int id;
  public final boolean shouldDrain;
  public final PerfIntervalMonitor runner;
  public final boolean fullBuffer;
  public final ResultCallback50 callback;

  public MarkEndTask(PerfIntervalMonitor monitor, TimestampMark mark, int id, boolean shouldDrain,
      PerfIntervalMonitor runner, ResultCallback50 callback) {
    this.monitor = monitor;
    this.mark = mark;
    this.id = id;
    this.shouldDrain = shouldDrain;
    this.runner = runner;
    this.fullBuffer = false;
    this.callback = callback;
  }

  @Override public final void run() {
    PerfIntervalMonitor capture = monitor;
    PerfMark baseline = mark;
    int taskId = id;
    boolean drain = shouldDrain;
    PerfIntervalMonitor act = runner;
    boolean consumeAll = fullBuffer;
    ResultCallback50 callback = this.callback;
    TraceLogger.begin("PerfIntervalMonitor@6311.markEnd$2L");
    long markTime = ((TimestampMark) baseline).timestamp;
    Integer currentId = (Integer) capture.pending.peek();
    if (currentId == null) {
      TraceLogger.end("PerfIntervalMonitor@6311.markEnd$2L");
      return;
    }
    if (!capture.pending.remove(Integer.valueOf(taskId))) {
      TraceLogger.end("PerfIntervalMonitor@6311.markEnd$2L");
      return;
    }
    if (drain) {
      capture.buffer.capture(0);
    }
    Integer headId = (Integer) capture.pending.peek();
    if (headId == null) {
      PerfIntervalMonitor.handler.removeCallbacks(act);
      capture.onQueueEmpty();
    } else if (!currentId.equals(headId)) {
      Handler h = PerfIntervalMonitor.handler;
      PerfIntervalMonitor.handler.removeCallbacks(act);
      Handler h2 = h;
      ViewUtils5.postDelayed(headId, h2, act);
    }
    PerfSample[] samples;
    PerfSampleBuffer buffer = capture.buffer;
    long end = buffer.count;
    // The snapshot is null when more than 80 captures have passed since the mark, and buildResult
    // then receives null.
    samples = consumeAll ? buffer.snapshot(-1, end) : buffer.snapshot(markTime, end);
    String scene = capture.getName();
    PerfResult buildResult = capture.buildResult(scene, samples);
    callback.onResult(buildResult);
    TraceLogger.end("PerfIntervalMonitor@6311.markEnd$2L");
  }
}
