/*
 * Periodically checks memory pressure while the app is in the background. Past a startup grace
 * period, it either reports the pressure once or kills the process. start cancels any earlier run
 * and schedules BgKillScheduleTask with a fixed delay of intervalMs. checkPressure tests the
 * native level, then the Java level. If neither reaches its configured threshold, it registers
 * listener so that later level changes call handlePressure directly. The atomic flags limit
 * registration, the kill and the report to one transition each.
 */
package app.ui;

import android.os.Build;
import android.os.Debug;
import android.os.SystemClock;

import com.bytedance.apm.core.ActivityLifeObserver;
import com.bytedance.memrelief.pressure.MemoryPressureWatcher;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 后台自杀监控
 */
public final class MemoryKillMonitor {

  public static final MemoryKillMonitor INSTANCE = new MemoryKillMonitor();

  /**
   * True while listener is registered with the watcher; compareAndSet keeps registration and
   * unregistration paired.
   */
  public static final AtomicBoolean registered = new AtomicBoolean(false);
  /**
   * Guards killProcess, so repeated signals from the timer and the listener issue it once.
   */
  public static final AtomicBoolean killed = new AtomicBoolean(false);
  /**
   * Monitor mode sends at most one event, because nothing here resets this flag.
   */
  public static final AtomicBoolean reported = new AtomicBoolean(false);

  /**
   * Handle of the scheduled task; null when stopped.
   */
  public static ScheduledFuture<?> future;

  public static final MemoryLevelListener2 listener = new MemoryLevelListener2();

  public static void cancelMonitor() {
    // Unregistration happens only inside this branch, when a future exists.
    ScheduledFuture<?> fut = future;
    if (fut != null) {
      if (!fut.isDone() && !fut.isCancelled()) {
        // cancel(true) may interrupt a check that is in progress.
        fut.cancel(true);
      }
      try {
        if (registered.compareAndSet(true, false)) {
          MemoryPressureWatcher.getInstance().unregisterMemoryLevelChangeListener(listener);
        }
      } catch (Throwable ignore) {}
    }
    future = null;
  }

  public static void checkPressure() throws JSONException {
    if (ActivityLifeObserver.getInstance().isForeground()) {
      return;
    }
    // From API 24, both times are elapsed realtime since process start. Below that, uptimeMillis
    // is compared with a stored uptime at start, so time spent asleep is excluded.
    long uptime = Build.VERSION.SDK_INT >= 24 ? SystemClock.elapsedRealtime() : SystemClock.uptimeMillis();
    long start = Build.VERSION.SDK_INT >= 24 ? android.os.Process.getStartElapsedRealtime() : AppStartTime.uptimeAtStart;
    // Example: with a 60000 ms grace and a process 45000 ms old, this returns without registering
    // the listener, and the next scheduled tick tries again.
    if (uptime - start <= ((Number) MemoryMonitorSettings.startupGraceMs.getValue()).longValue()) {
      return;
    }
    MemoryPressureWatcher watcher = MemoryPressureWatcher.getInstance();
    CleanLevel nativeLevel = watcher.getNativeMemoryLevel();
    // Native pressure is tested first and wins when both levels qualify.
    if (isLevelReached(true, nativeLevel)) {
      handlePressure(true, nativeLevel);
      return;
    }
    CleanLevel javaLevel = MemoryPressureWatcher.getInstance().getJavaMemoryLevel();
    if (isLevelReached(false, javaLevel)) {
      handlePressure(false, javaLevel);
      return;
    }
    // Not under pressure yet: follow later level changes instead
    if (registered.compareAndSet(false, true)) {
      MemoryPressureWatcher.getInstance().registerMemoryLevelChangeListener(listener);
    }
  }

  public static void handlePressure(boolean isNative, CleanLevel level) throws JSONException {
    if (MemoryMonitorSettings.getSettings().getMonitor()) {
      // Monitor mode only reports once, it never kills
      if (reported.compareAndSet(false, true)) {
        JSONObject logInfo = new JSONObject();
        // type is true for native pressure and false for Java pressure.
        logInfo.put("type", isNative);
        if (isNative) {
          // mi is the native heap size and pss the process PSS, both passed through toMegabytes.
          // error is true when the native heap is at least as large as PSS.
          int mi = MemoryUnits.toMegabytes(Debug.getNativeHeapSize(), true);
          int pss = MemoryUnits.toMegabytes(Debug.getPss(), false);
          logInfo.put("value", pss);
          if (mi > 0 && pss > 0) {
            logInfo.put("error", mi >= pss);
          }
        } else {
          logInfo.put("value", MemoryUnits.toMegabytes(CrashGuard.javaHeapUsed(), true));
        }
        logInfo.put("foreground", ActivityLifeObserver.getInstance().isForeground());

        long uptime = Build.VERSION.SDK_INT >= 24 ? SystemClock.elapsedRealtime() : SystemClock.uptimeMillis();
        long start = Build.VERSION.SDK_INT >= 24 ? android.os.Process.getStartElapsedRealtime() : AppStartTime.uptimeAtStart;
        // index is the number of whole intervals since process start; for example, 125000 ms
        // elapsed with a 30000 ms interval gives 4.
        logInfo.put("index", (uptime - start) / ((Number) MemoryMonitorSettings.intervalMs.getValue()).longValue());
        logInfo.put("level", level.ordinal());
        EventLogger13.trackText2ImageJson("memory_bg_killself", logInfo);
      }
      return;
    }
    if (isNative) {
      int minPss = MemoryMonitorSettings.getSettings().getMinPssMb();
      // The guard applies only when getMinPssMb is positive and both sizes are known. It skips the
      // kill when PSS is at most the minimum or the native heap is at least PSS. Example: with a
      // minimum of 300, PSS 250 returns, while PSS 400 with a native heap of 200 goes on.
      if (minPss > 0) {
        int mi = MemoryUnits.toMegabytes(Debug.getNativeHeapSize(), true);
        int pss = MemoryUnits.toMegabytes(Debug.getPss(), false);
        if (mi > 0 && pss > 0) {
          if (pss <= MemoryMonitorSettings.getSettings().getMinPssMb() || mi >= pss) {
            return;
          }
        }
      }
    }
    // Checked again because listener callbacks can arrive outside checkPressure's own foreground
    // check.
    if (ActivityLifeObserver.getInstance().isForeground()) {
      return;
    }
    if (killed.compareAndSet(false, true)) {
      android.os.Process.killProcess(android.os.Process.myPid());
    }
  }

  /**
   * A level qualifies only when that kind is enabled and the level's ordinal reaches the
   * configured threshold. For example, native ordinal 3 against threshold 2 qualifies.
   */
  public static boolean isLevelReached(boolean isNative, CleanLevel level) {
    if (isNative) {
      if (MemoryMonitorSettings.getSettings().getEnableNative()
          && level.ordinal() >= MemoryMonitorSettings.getSettings().getNativeLevel()) {
        return true;
      }
    } else if (MemoryMonitorSettings.getSettings().getEnableJava()
        && level.ordinal() >= MemoryMonitorSettings.getSettings().getJavaLevel()) {
      return true;
    }
    return false;
  }

  public static void start() {
    // cancelMonitor always leaves future null, so a fresh schedule replaces the old one.
    cancelMonitor();
    if (future == null) {
      ScheduledExecutorService executor = ExecutorHolder.getScheduledExecutor();
      // The first check runs after one interval, and each later one runs an interval after the
      // previous check finishes.
      ScheduledFuture<?> fut = executor.scheduleWithFixedDelay(BgKillScheduleTask.INSTANCE,
          ((Number) MemoryMonitorSettings.intervalMs.getValue()).longValue(),
          ((Number) MemoryMonitorSettings.intervalMs.getValue()).longValue(),
          TimeUnit.MILLISECONDS);
      future = fut;
    }
  }
}
