/*
 * Schedules the live SDK's startup work on a shared scheduled executor. scheduleInit does one-time
 * setup under a class lock: it records start time and thread, then queues a named delayed task.
 * Further calls may queue the task again, depending on InitDelayConfig.scheduleOnce. A one-off
 * extra task is queued for the base SDK activity. scheduleDelayed picks each delay in seconds and
 * can also queue an immediate settings task.
 */
package app.ui;

import runnables.IndexedRunnable;
import runnables.NamedTaskRunnable;

import android.os.Looper;
import android.os.SystemClock;

import com.bytedance.android.live_settings.SettingsManager;
import com.bytedance.android.livesdk.livesetting.performance.LiveSDKDelayInitTaskTimeSetting;

import java.util.concurrent.TimeUnit;

public final class LiveSdkInitScheduler {
    /**
     * Volatile so that the unlocked first checks in scheduleInit see writes made inside the class
     * lock.
     */
    public static volatile boolean initialized = false;
    public static volatile boolean delayedScheduled = false;
    public static volatile InitCallback pending = null;

    public static void scheduleInit(String activityName) {
        if (!initialized) {
            synchronized(LiveSdkInitScheduler.class) {
                if (!initialized) {
                    // The start time, monitor start and main-thread check happen on the first
                    // successful call only.
                    InitTimeRecorder.startUptimeMillis = SystemClock.uptimeMillis();
                    InitMonitor.start();
                    InitTimeRecorder.initOnMainThread = ViewUtils5.currentThread() == Looper.getMainLooper().getThread();
                    scheduleDelayed(activityName);
                    // Set only after scheduling succeeds, so an exception above leaves it false
                    // and a later call retries setup.
                    initialized = true;
                }
            }
        }

        // When scheduleOnce is false, every call queues another run; on the first call that makes
        // two, one from the block above and one here.
        if (!InitDelayConfig.scheduleOnce) {
            scheduleDelayed(activityName);
        }

        // activityName must not be null, since equals is called on it.
        if (activityName.equals("BaseLiveSdkActivity") && !delayedScheduled) {
            synchronized(LiveSdkInitScheduler.class) {
                if (!delayedScheduled) {
                    ExecutorHolder11.getScheduledExecutor().schedule(new IndexedRunnable(6), InitDelayConfig.getDelaySeconds(), TimeUnit.SECONDS);
                    delayedScheduled = true;
                }
            }
        }

    }

    public static void scheduleDelayed(String activityName) {
        long delay;
        // Example: "NewLivePrefetchLoadOptTask" waits the configured setting value, while any
        // other name waits InitDelayConfig's delay, both in seconds.
        if (activityName.equals("NewLivePrefetchLoadOptTask")) {
            delay = LiveSDKDelayInitTaskTimeSetting.getValue();
        } else {
            delay = InitDelayConfig.getDelaySeconds();
        }

        ExecutorHolder11.getScheduledExecutor().schedule(new NamedTaskRunnable(activityName, 0), delay, TimeUnit.SECONDS);
        if (SettingsManager.enableSettingsInitOpt()) {
            // Zero delay queues this task to run as soon as the executor allows, apart from the
            // named task above.
            ExecutorHolder11.getScheduledExecutor().schedule(new IndexedRunnable(7), 0L, TimeUnit.SECONDS);
        }

    }
}
