/*
 * Monitors the memory and CPU keys with sampling always on, a sample count of 300 and a buffer
 * size of 10000. The base passes that buffer size to markBegin as the capture interval. While a
 * trace runs, it installs its own CaptureFilter on CpuScene and MemoryScene, which turns on
 * dispatchNext's reporting, and endMonitors clears both filters.
 */
package app.ui;

import java.util.Arrays;
import java.util.List;

public final class MemCpuMonitor extends PerfMonitorBase {
  public static final MemCpuMonitor instance = new MemCpuMonitor();
  public final CaptureFilter keyFilter = new CaptureFilter();

  /**
   * Runs during base-class field setup, before keyFilter exists, so it must not read instance
   * fields.
   */
  @Override public final List<String> loadKeys() {
    return Arrays.asList("cprf_jarvis_memory", "cprf_jarvis_cpu");
  }

  @Override public final int getSampleCount() { return 300; }
  @Override public final int getDefaultBufferSize() { return 10000; }
  @Override public final boolean shouldSample() { return true; }

  @Override public final void startMonitors() {
    super.startMonitors();
    CpuScene cpuScene = CpuScene.INSTANCE;
    final CaptureFilter f1 = keyFilter;
    cpuScene.captureFilter = f1;
    MemoryScene memoryScene = MemoryScene.INSTANCE;
    final CaptureFilter f2 = keyFilter;
    memoryScene.captureFilter = f2;
  }

  @Override public final void endMonitors() {
    super.endMonitors();
    CpuScene cpuScene = CpuScene.INSTANCE;
    final CaptureFilter f1 = null;
    cpuScene.captureFilter = f1;
    MemoryScene memoryScene = MemoryScene.INSTANCE;
    final CaptureFilter f2 = null;
    memoryScene.captureFilter = f2;
  }
}
