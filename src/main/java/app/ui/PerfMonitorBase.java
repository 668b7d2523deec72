/*
 * Base for scene monitors that bracket a trace with marks from several underlying monitors.
 * beginTrace runs a chain of sampling checks, and if all pass, startMonitors records a start mark
 * for each configured key in marks. endMonitors later takes matching end marks and posts them,
 * with this monitor, in a SceneFlushTask on the worker handler. Subclasses supply the keys, sample
 * count and buffer size. They may also override the sampling decision and the hooks that default
 * to null, false or doing nothing.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.jarvis.base.monitor.SceneMonitorConfig;
import com.bytedance.jarvis.trace.binder.BinderMonitor;
import com.bytedance.jarvis.trace.lock.LockMonitor;
import com.bytedance.jarvis.trace.message.MessageMonitor;
import com.bytedance.jarvis.trace.stack.SamplingMonitor;

import java.util.List;
import java.util.Random;

import org.json.JSONObject;

public abstract class PerfMonitorBase {
  /**
   * Both initializers call overridable methods before the subclass is constructed, so overrides
   * must not use subclass fields; default sizes below 500 are raised to 500.
   */
  public final int bufferSize = Math.max(getDefaultBufferSize(), 500);
  public final List<String> keys = loadKeys();
  public final MarkSnapshot marks = new MarkSnapshot();
  public volatile boolean enabled;
  public volatile SceneMonitorConfig config;
  public long lastStartTime;
  public boolean started;

  public String getTag() { return null; }
  public abstract List<String> loadKeys();
  public abstract int getSampleCount();

  public int getDefaultBufferSize() {
    return 500;
  }

  public boolean shouldSample() {
    int random = new Random().nextInt(1000);
    // The rate is scaled to thousandths and compared with a draw from 0 to 999: rate 0.05 gives
    // 50, which is true for draws 0 to 49, about 5%. A rate of 1 always passes and a null config
    // never does.
    return config != null && ((int) (config.getSamplingRate() * 1000.0)) > random;
  }

  public JSONObject buildExtra(String name) {
    return null;
  }

  public void onStart() { }

  public JSONObject buildSnapshot(int key, long beginTime, String name) {
    return null;
  }

  public boolean acceptKey(String key) {
    return false;
  }

  public boolean shouldSkipStart() { return false; }

  public void startMonitors() {
    // Keys other than these six are ignored.
    for (String key : keys) {
      if ("cprf_jarvis_binder".equals(key)) {
        marks.binderMark = BinderMonitor.INSTANCE.mark();
      } else if ("cprf_jarvis_lock".equals(key)) {
        marks.lockMark = LockMonitor.INSTANCE.mark();
      } else if ("cprf_jarvis_memory".equals(key)) {
        // markBegin uses bufferSize as the capture interval and returns null when the scene is not
        // open, leaving no mark.
        marks.memoryMark = MemoryScene.INSTANCE.markBegin(bufferSize);
      } else if ("cprf_jarvis_cpu".equals(key)) {
        marks.cpuMark = CpuScene.INSTANCE.markBegin(bufferSize);
      } else if ("cprf_jarvis_main_looper_message".equals(key)) {
        marks.messageMark = MessageMonitor.INSTANCE.mark();
      } else if ("cprf_jarvis_sampling".equals(key)) {
        marks.samplingMark = SamplingMonitor.INSTANCE.mark();
      }
    }
  }

  public void endMonitors() {
    int shortStackCount = bufferSize;
    int snapshotCount = getSampleCount();
    final long anchor = lastStartTime = System.currentTimeMillis();
    final MarkSnapshot newMarks = new MarkSnapshot();
    for (String key : keys) {
      // End marks are taken only for keys whose start mark exists; for memory and CPU the end mark
      // is just the current buffer count.
      if ("cprf_jarvis_binder".equals(key) && marks.binderMark != null) {
        newMarks.binderMark = BinderMonitor.INSTANCE.mark();
      } else if ("cprf_jarvis_lock".equals(key) && marks.lockMark != null) {
        newMarks.lockMark = LockMonitor.INSTANCE.mark();
      } else if ("cprf_jarvis_memory".equals(key) && marks.memoryMark != null) {
        PerfIntervalMonitor memoryScene = MemoryScene.INSTANCE;
        newMarks.memoryMark = new TimestampMark(memoryScene.buffer.count);
      } else if ("cprf_jarvis_cpu".equals(key) && marks.cpuMark != null) {
        PerfIntervalMonitor cpuScene = CpuScene.INSTANCE;
        newMarks.cpuMark = new TimestampMark(cpuScene.buffer.count);
      } else if ("cprf_jarvis_main_looper_message".equals(key) && marks.messageMark != null) {
        newMarks.messageMark = MessageMonitor.INSTANCE.mark();
      } else if ("cprf_jarvis_sampling".equals(key) && marks.samplingMark != null) {
        newMarks.samplingMark = SamplingMonitor.INSTANCE.mark();
      }
    }
    ViewUtils5.postRunnable(MonitorHandlers.getWorkerHandler(),
        new SceneFlushTask(this, newMarks, snapshotCount, anchor, shortStackCount));
  }

  public final void beginTrace() {
    new NativeSamplerInit();
    enabled = shouldSample();
    if (!enabled) {
      return;
    }
    if (shouldSkipStart()) {
      return;
    }
    int snapshotCount = getSampleCount();
    if (snapshotCount <= 0) {
      return;
    }
    if (!SamplingRegistry.getInstance().isSampled(snapshotCount)) {
      return;
    }
    // onStart runs on the first trace that passes every check; started is not cleared in this
    // class.
    if (!started) {
      started = true;
      onStart();
    }
    startMonitors();
    StringBuilder sb = StringBuilderUtils.newBuilder();
    StringBuilderUtils.log(sb.append(this.getClass().getName()).append(" start"));
    SystemClock.uptimeMillis();
  }
}
