/*
 * Reads the record of an earlier self-kill from a persistent key-value repository and registers
 * the pressure conditions that LowMemoryKillConsumer checks before killing. writeKillMark reads
 * the stored pid, strategy and time, and logs them. It keeps the time in lastKillTime for the
 * consumer's mark-interval check.
 */
package app.ui;

import Y.ConsumerAdapter106;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;
import com.ss.android.agilelogger.ALog;

import java.util.ArrayList;

public final class KillMarkTask {
  public static final int NO_PID = 0;

  public static long lastKillTime;

  public static final void writeKillMark() {
    Keva keva = KevaImpl.getRepo("repo_memory_self_kill", 1);
    int pid = keva.getInt("pid", 0);
    // A pid of 0, the default when nothing is stored, skips the read, and lastKillTime is left
    // unchanged.
    if (pid > 0) {
      String strategy = keva.getString("strategy", null);
      lastKillTime = keva.getLong("time", 0L);
      ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogE("MemoryKillTask",
          StringBuilderUtils.finish(StringBuilderUtils.newBuilder()
              .append("writeKillMark pid:").append(pid)
              .append(" strategy:").append(strategy)
              .append(" time:").append(lastKillTime)));
    }
  }

  public static void registerKillStrategies() {
    if (!((Boolean) LowMemorySettings.enabled.getValue())) {
      return;
    }
    // type bit 1: java pressure, bit 2: native pressure
    boolean java = (LowMemorySettings.getSettings().getType() & 1) != 0;
    boolean natv = (LowMemorySettings.getSettings().getType() & 2) != 0;
    // For type 3 both conditions are added, Java first, so Java pressure wins the consumer's
    // first-match check. Type 0 adds none, and nothing is scheduled.
    ArrayList<PressureCondition> list = new ArrayList<>();
    if (java) list.add(new JavaPressureCondition());
    if (natv) list.add(new NativePressureCondition());
    try {
      if (!list.isEmpty()) {
        LowMemoryAppKiller.conditions.addAll(list);
        SchedulerHolder.holder().handler().postOnMain(new ConsumerAdapter106(10));
      }
    } catch (Throwable ignore) {}
  }
}
