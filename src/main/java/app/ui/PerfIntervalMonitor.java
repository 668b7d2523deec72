/*
 * Base for monitors that fill a PerfSampleBuffer on a repeating cycle paced by the smallest
 * registered interval. Intervals sit in the pending priority queue. Each run calls dispatchNext,
 * which reposts this monitor after the head interval and captures a sample. When a capture filter
 * is installed, it also writes CPU or memory samples to ReportWriter. One static handler, set by
 * start, is shared by every subclass.
 */
package app.ui;

import Y.ARunnableS25S0201000_20;

import android.content.Context;
import android.os.Handler;

import com.bytedance.jarvis.base.monitor.MonitorConfig;
import com.bytedance.jarvis.base.monitor.ConfigMonitor;

import java.util.PriorityQueue;

import org.json.JSONObject;

public abstract class PerfIntervalMonitor<T extends MonitorConfig, E extends PerfResult>
    extends ConfigMonitor<T> implements Runnable {
  public final PerfSampleBuffer<?> buffer;
  public final PriorityQueue<Integer> pending;
  public static Handler handler;
  public volatile CaptureFilter captureFilter;

  public abstract PerfSampleBuffer<? extends PerfSample> createBuffer(Context context);
  public abstract E buildResult(String scene, PerfSample[] samples);

  /**
   * createBuffer runs inside this constructor, before subclass fields are initialized, and a null
   * result aborts construction.
   */
  public PerfIntervalMonitor(Context context) {
    super(context, false);
    this.buffer = createBuffer(context);
    if (this.buffer == null) {
      throw new NullPointerException("[PerfCapture] must be created.");
    }
    this.pending = new PriorityQueue<>();
  }

  public final TimestampMark markBegin(int intervalMs) {
    // Intervals below 500 are raised to it: 200 becomes 500, 1000 stays 1000. The returned mark is
    // built from buffer.count, the number of captures so far. When isOpen is false, it returns
    // null and posts nothing.
    final int adjusted = Math.max(intervalMs, 500);
    if (this.isOpen()) {
      final int interval = adjusted;
      ViewUtils5.postRunnableNow(handler, new ARunnableS25S0201000_20(interval, this, this, 0));
      return new TimestampMark(this.buffer.count);
    }
    return null;
  }

  @Override public void start() {
    if (handler == null) {
      handler = MonitorHandlers.getIoHandler();
    }
  }

  @Override public final void stop() {
    if (handler != null) {
      handler.removeCallbacks(this);
    }
  }

  public void onOpen() { }

  public void onQueueEmpty() { }

  // Reschedules itself for the shortest pending interval and reports the captured sample.
  public final void dispatchNext() {
    Integer interval = pending.peek();
    if (interval == null) {
      return;
    }
    long ts;
    Handler h = handler;
    // Reposting before capturing keeps the cycle going even if capture or the reporting below
    // fails; an empty queue ends the cycle.
    ViewUtils5.postDelayed(interval, h, this);
    PerfSample result = buffer.capture(interval);
    CaptureFilter currentFilter = captureFilter;
    // Only the presence of a filter matters here: with none, the sample stays in the buffer and is
    // not reported.
    if (currentFilter == null || result == null) {
      return;
    }
    String name = getName();
    if ("cprf_jarvis_cpu".equals(name)) {
      CpuSample cpuSample = (CpuSample) result;
      ts = cpuSample.timestamp;
      JSONObject json = result.toJson();
      if (json != null) {
        ReportWriter.write(1, json.optJSONObject("cpu"), ts);
        JSONObject powerJson = json.optJSONObject("power");
        if (PerfDispatcher.isPowerEnabled()) {
          Handler eventsHandler = MonitorHandlers.getTimerHandler();
          ViewUtils5.postRunnable(eventsHandler, new PerfEventRecordTask(powerJson, ts));
        }
      }
    } else if ("cprf_jarvis_memory".equals(name)) {
      MemorySample memSample = (MemorySample) result;
      ts = memSample.timestamp;
      JSONObject json = result.toJson();
      ReportWriter.write(2, json, ts);
    }
  }

  @Override public final void run() {
    TraceLogger.begin("PerfIntervalMonitor@6311.run");
    try {
      dispatchNext();
    } catch (Throwable throwable) {
      if (!ExceptionFilter.isHandled(throwable)) {
        throw throwable;
      }
    }
    TraceLogger.end("PerfIntervalMonitor@6311.run");
  }
}
