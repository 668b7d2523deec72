/*
 * Collects per-monitor configuration objects in one mutable holder, from binder and lock tracing
 * to CPU, memory, jank, ANR, app start, metrics and feedback. It is built either empty or from a
 * PackedMonitorConfig. The packed fields are copied by reference, so the holder and its source
 * share the same config objects, and a change made through either is visible from the other.
 */
package app.ui;

import com.bytedance.jarvis.core.config.PackedMonitorConfig;
import com.bytedance.jarvis.cpu.CpuMonitorConfig;
import com.bytedance.jarvis.experiencemap.UserExpMapMonitorConfig;
import com.bytedance.jarvis.memory.monitor.MemMonitorConfig;
import com.bytedance.jarvis.metrics.MetricsMonitorConfig;
import com.bytedance.jarvis.scene.AnrMonitorConfig;
import com.bytedance.jarvis.scene.AppStartMonitorConfig;
import com.bytedance.jarvis.scene.FeedbackMonitorConfig;
import com.bytedance.jarvis.scene.GeneralMonitorConfig;
import com.bytedance.jarvis.scene.NativeAppStartMonitorConfig;
import com.bytedance.jarvis.trace.binder.BinderMonitorConfig;
import com.bytedance.jarvis.trace.fps.JankFrameMonitorConfig;
import com.bytedance.jarvis.trace.fps.JankMessageMonitorConfig;
import com.bytedance.jarvis.trace.lock.LockMonitorConfig;
import com.bytedance.jarvis.trace.message.MessageMonitorConfig;
import com.bytedance.jarvis.trace.stack.AttributionJavaMonitorConfig;
import com.bytedance.jarvis.trace.stack.NativeSamplingMonitorConfig;
import com.bytedance.jarvis.trace.stack.SamplingMonitorConfig;

public final class MonitorConfigHolder2 {
  public boolean active;
  public BinderMonitorConfig binderConfig;
  public LockMonitorConfig lockConfig;
  public AppStartMonitorConfig appStartConfig;
  public NativeAppStartMonitorConfig nativeAppStartConfig;
  public SamplingMonitorConfig samplingConfig;
  public CpuMonitorConfig cpuConfig;
  public MemMonitorConfig memConfig;
  public MessageMonitorConfig messageConfig;
  public boolean preciseClock;
  public JankFrameMonitorConfig jankFrameConfig;
  public JankMessageMonitorConfig jankMessageConfig;
  public AnrMonitorConfig anrConfig;
  public UserExpMapMonitorConfig userExpMapConfig;
  public GeneralMonitorConfig generalConfig;
  public AttributionJavaMonitorConfig attributionConfig;
  public NativeSamplingMonitorConfig nativeSamplingConfig;
  public MetricsMonitorConfig metricsConfig;
  public FeedbackMonitorConfig feedbackConfig;

  /**
   * Leaves every field at its Java default: false for the flags and null for the configs.
   */
  public MonitorConfigHolder2() {
  }

  public MonitorConfigHolder2(PackedMonitorConfig config) {
    // A null packed config gives the same all-default holder as the no-arg constructor.
    if (config == null) {
      return;
    }
    // active, attributionConfig and nativeSamplingConfig are not copied here and keep their
    // defaults, false and null.
    binderConfig = config.binderMonitorConfig;
    lockConfig = config.lockMonitorConfig;
    cpuConfig = config.cpuConfig;
    memConfig = config.memConfig;
    samplingConfig = config.samplingMonitorConfig;
    messageConfig = config.messageMonitorConfig;
    // preciseClock is copied by value, unlike the config objects.
    preciseClock = config.preciseClock;
    jankFrameConfig = config.jankFrameMonitorConfig;
    jankMessageConfig = config.jankMessageMonitorConfig;
    anrConfig = config.anrMonitorConfig;
    appStartConfig = config.appStartMonitorConfig;
    nativeAppStartConfig = config.nativeAppStartMonitorConfig;
    userExpMapConfig = config.userExpMapMonitorConfig;
    generalConfig = config.generalMonitorConfig;
    metricsConfig = config.metricsMonitorConfig;
    feedbackConfig = config.feedbackMonitorConfig;
  }
}
