/*
 * Holds the shared state of the background self-kill flow and its helpers. LowMemoryKillConsumer
 * reads conditions, subscription and consumer, and calls isInForeground. Under extreme pressure it
 * calls reportSelfKill, which logs, sends a statistics event and posts the strategy on the main
 * looper after five seconds. restartProcess finishes every activity on the stack, then binds a
 * restart service with the current pid and the strategy.
 */
package app.ui;

import Y.RunnableAdapter3;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.agilelogger.ALog;
import com.ss.android.common.applog.AppLog;
import com.ss.android.ugc.aweme.memory.kill.RestartApplicationService;
import com.ss.android.ugc.aweme.utils.ActivityStack;

import java.util.ArrayList;
import java.util.List;

public final class LowMemoryAppKiller {

  public static boolean restarting;
  /**
   * Sent as session_duration, then reset to 0 after each report.
   */
  public static long sessionDurationMs;
  public static Disposable8 subscription;
  public static volatile LowMemoryKillConsumer consumer;
  /**
   * Checked in insertion order. The 1-based position of the first condition under extreme pressure
   * becomes the reported kill reason.
   */
  public static final List<PressureCondition> conditions = new ArrayList<>();
  public static long lastRestartTime = 0L;
  public static long lastKillTime = 0L;

  public static void restartProcess(Application application, String strategy) {
    Activity[] activityStack = ActivityStack.getActivityStack();

    // Finishes from the top of the stack (the last index) down to the bottom.
    for (int i = activityStack.length - 1; i > -1; --i) {
      activityStack[i].finish();
    }

    Intent restart = new Intent((Context)application, RestartApplicationService.class);
    restart.putExtra("s_FLAG_RESTART_MAIN_PROCESS", android.os.Process.myPid());
    restart.putExtra("s_FLAG_RESTART_MAIN_STRATEGY", strategy);
    if (application != null) {
      // Binding goes through a helper that takes a certification token. The connection's callback
      // only records the call.
      TextUtils6.bindService((Context)application, restart, new RestartServiceConnection(),
          new CertToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOetbpDcxXxUdXNeNkN5BEPguyIxtfcazO1Qy7Xpjzgs", null));
    }
  }

  public static boolean isInForeground(Context context) {
    if (context == null) {
      return false;
    }
    // Returns true only when some process at foreground importance lists this package. A null
    // context or no such process gives false.
    Object service = ViewUtils5.getServiceFromContext(context, "activity");
    ActivityManager activityManager = (ActivityManager) service;
    // The running-process list comes from a helper taking a certification token; a null list would
    // throw in the loop below.
    List<ActivityManager.RunningAppProcessInfo> list = (List<ActivityManager.RunningAppProcessInfo>) TextUtils6.getRunningAppProcesses(activityManager,
        new CertToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOetbpDcxXxUdXNeNkN5BEPguyIxtfcazO1Qy7Xpjzgs", null));
    for (ActivityManager.RunningAppProcessInfo currentInfo : list) {
      // 100 == RunningAppProcessInfo.IMPORTANCE_FOREGROUND
      if (currentInfo.importance == 100) {
        String[] packages = currentInfo.pkgList;
        for (String packageName : packages) {
          if (packageName.equals(context.getPackageName())) {
            return true;
          }
        }
      }
    }

    return false;
  }

  public static void reportSelfKill(int killReason, String killStrategy) {
    ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogE("MemorySelfKill",
            StringBuilderUtils.finish(
                    StringBuilderUtils.newBuilder()
                            .append("start killProcess ")
                            .append(killStrategy)));

    // Launch time is whole seconds since launchElapsedRealtime; for example, 125400 ms elapsed
    // gives 125.
    long duration = (SystemClock.elapsedRealtime() - AppStartInfo.getInstance().launchElapsedRealtime) / (long)1000;
    String sessionId = AppLog.getCurrentSessionId();
    ParamsBuilder params = new ParamsBuilder();
    // killReason is the 1-based condition index from LowMemoryKillConsumer, sent as text.
    params.putSanitized("self_terminate", String.valueOf(killReason));
    params.putLong(duration, "launch_time");
    params.putLong(sessionDurationMs, "session_duration");
    params.putSanitized("session_id", sessionId);
    StatisticSender.trackText2ImageEvent("prf_low_memory_self_terminate", params.params);
    // Reset so that a later report does not resend the same session duration.
    sessionDurationMs = (long)0;
    Handler handler = new BPEAHandler(Looper.getMainLooper());
    // The follow-up action carrying the strategy runs 5000 ms later on the main looper, after the
    // event has been queued.
    ViewUtils5.postDelayed(5000L, handler, new RunnableAdapter3(killStrategy, 12));
  }
}
