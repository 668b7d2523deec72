/*
 * Tracks how much of a video is watched and reports it on the upload executor. It keeps two
 * independent sets of static state. The session fields are driven by onPlaybackChanged. The
 * current and max watch fields are driven by handleWatchTimer, which also schedules a timer
 * message and queues the final report on an idle handler. Because all state is class-wide, each
 * set follows one video at a time.
 */
package app.ui;

import lambdas.PlayRatioCallable;

import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import com.bytedance.common.utility.collection.WeakHandler;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class PlaybackStatsTracker {
    /**
     * The current fields are set when the watch timer starts and cleared when it ends with state
     * 0.
     */
    public static Aweme currentAweme;
    public static float currentRatio;
    public static int currentCount;
    public static long watchStartTime;
    /**
     * The max fields keep the ratio, index and time of a state 2 update; state 0 fills them only
     * if they are still unset.
     */
    public static float maxRatio;
    public static int maxCount;
    public static long maxStartTime;
    public static boolean tracking;
    /**
     * The session fields hold the starting point of a playback session until onPlaybackChanged
     * ends it for a tracked scene.
     */
    public static float sessionRatio;
    public static int sessionCount;
    public static long sessionStartTime;
    public static String lastSource = "";

    /**
     * Returns j over j2 as a fraction rounded half-up to two decimals: 4500 of 10000 gives 0.45,
     * and 1 of 3 gives 0.33. A zero or negative duration, including durationOf's -1, gives 0.
     */
    public static float percentOf(long j, long j2) {
        if (j2 <= 0) {
            return 0.0f;
        }
        try {
            BigDecimal it = new BigDecimal(j);
            BigDecimal divisor = new BigDecimal(j2);
            return it.divide(divisor, 2, RoundingMode.HALF_UP).floatValue();
        } catch (Exception unused) {
            return 0.0f;
        }
    }

    public static float roundToTwo(float f) {
        try {
            BigDecimal it = new BigDecimal(f);
            // Mode 4 is half-up, applied to the float's exact binary value, so 0.125f becomes
            // 0.13. NaN or infinity makes the constructor throw, which gives 0.
            return it.setScale(2, 4).floatValue();
        } catch (Exception unused) {
            return 0.0f;
        }
    }

    public static long boundedDelta(long j, long j2) {
        // Gaps over one day (86,400,000 ms) are replaced by 1000 ms: a 5000 ms gap stays 5000, and
        // a two-day gap becomes 1000.
        long abs = Math.abs(j - j2);
        return abs > 86400000 ? 1000L : abs;
    }

    public static void reportPlayRatio(float f, int i, long j, Aweme aweme, String str, String str2, boolean z, boolean z2) {
        // The callable receives str2 before str, the reverse of this method's parameter order.
        TaskExecutor9.submit(new PlayRatioCallable(f, i, j, aweme, str2, str, z, z2, 1), EventTracker43.getUploadExecutor(), null);
    }

    public static void reportWatchStats(boolean z, String str, String str2, Aweme aweme, long j, float f, int i, long j2, boolean z2) {
        // The source comes from lastSource, saved at the most recent session start, not from a
        // parameter.
        String str3 = lastSource;
        TaskExecutor9.submit(new WatchStatsCallable<>(aweme, z, str3, str2, str, f, j, i, j2, z2), EventTracker43.getUploadExecutor(), null);
    }

    public static final void onPlaybackChanged(boolean z, String scene, String source, Aweme aweme, String enterFromName, long j, int i) {
        float f;
        long durationOf = durationOf(aweme);
        float f3 = 0.0f;
        // A start records the position ratio, item index, time and source, then reports the
        // starting ratio at once.
        if (z) {
            sessionRatio = percentOf(j, durationOf);
            sessionCount = i;
            sessionStartTime = System.currentTimeMillis();
            lastSource = source;
            TaskExecutor9.submit(new PlayRatioCallable(sessionRatio, i, durationOf, aweme, source, scene, true, true, 0), EventTracker43.getUploadExecutor(), null);
            return;
        }
        DeferredValue2<SceneFlagStore> instanceHolder = SceneFlagStore.instanceHolder;
        // Ends are handled only for tracked scenes; for other scenes the session fields stay as
        // they were.
        if (ScreenPolicyHost.getInstance().isTracked(scene)) {
            float percentOf = percentOf(j, durationOf);
            // Moving to a later index counts the rest of the first item, 1 - sessionRatio;
            // otherwise it counts the gain on the same item. For example, a start at 0.2 and an
            // end at 0.65 on the same index gives 0.45, while a later index gives 0.8.
            if (i > sessionCount) {
                f = 1 - sessionRatio;
            } else {
                f = percentOf - sessionRatio;
            }
            // A negative gain, such as ending before the start point, falls back to the distance
            // between 1 and the watch timer's currentRatio.
            if (f >= f3) {
                f3 = f;
            } else {
                f3 = Math.abs(1 - currentRatio);
            }
            reportPlayRatio(percentOf, i, durationOf, aweme, scene, enterFromName, true, true);
            long currentTimeMillis = System.currentTimeMillis();
            // Reports the rounded watched share, the index difference and the elapsed time bounded
            // by boundedDelta, then clears the session.
            reportWatchStats(true, scene, enterFromName, aweme, durationOf, roundToTwo(f3), i - sessionCount, boundedDelta(currentTimeMillis, sessionStartTime), true);
            sessionRatio = 0.0f;
            sessionCount = 0;
            sessionStartTime = 0L;
        }
    }

    public static final void onPlaybackPosition(boolean z, String source, String enterFromName, Aweme aweme, String enterFromName2, Player3 player3, ReportPolicy reportPolicy) {
        // A null player or report policy drops the event without touching any state.
        if (player3 != null && reportPolicy != null) {
            onPlaybackChanged(z, source, enterFromName, aweme, enterFromName2, player3.getCurrentPosition(), reportPolicy.getIndex());
        }
    }

    public static long durationOf(Aweme aweme) {
        Video video;
        // The -1 makes percentOf return 0 when the aweme or its video is missing.
        if (aweme == null || (video = aweme.getVideo()) == null) {
            return -1;
        }
        return video.getDuration();
    }

    public static final void handleWatchTimer(WeakHandler handler, boolean z, String str, Aweme aweme, long j, int i, int i2) {
        Aweme aweme2 = currentAweme;
        // While a watch is active, the stored aweme's duration is used, so ratios stay relative to
        // the video that started the timer.
        long durationOf = durationOf(aweme2 == null ? aweme : aweme2);
        if (z) {
            // The start ratio uses the new aweme's own duration rather than the durationOf value
            // above.
            currentRatio = percentOf(j, durationOf(aweme));
            currentCount = i;
            watchStartTime = System.currentTimeMillis();
            currentAweme = aweme;
            // Message code 101 runs WatchTimerCallback after one second; the end branch cancels it
            // by the same code.
            Message obtain = Message.obtain(handler, WatchTimerCallback.INSTANCE);
            obtain.what = 101;
            ViewUtils5.sendMessageDelayed(handler, obtain, 1000L);
            return;
        }
        if (handler.hasMessages(101)) {
            handler.removeMessages(101);
        }
        // State 0 ends the watch. The max fields are filled from this position if nothing set
        // them, the report is built, and all watch fields are reset, tracking included.
        if (i2 == 0) {
            if (maxStartTime <= 0) {
                maxRatio = percentOf(j, durationOf);
                maxCount = i;
                maxStartTime = System.currentTimeMillis();
            }
            PlaybackReport report = new PlaybackReport(tracking, currentAweme, str, durationOf, currentRatio, currentCount, watchStartTime, maxRatio, maxCount, maxStartTime);
            // Without tracking, the report is built but not queued.
            if (tracking) {
                // The report is sent once the main looper becomes idle
                MessageQueue mq = Looper.myQueue();
                ReportIdleHandler idleHandler = new ReportIdleHandler(report, 1);
                // With FeatureFlags7 on, the handler is wrapped in IdleHandlerWrapper before it is
                // added to the calling thread's queue.
                if (FeatureFlags7.isEnabled()) {
                    mq.addIdleHandler(new IdleHandlerWrapper(idleHandler));
                } else {
                    mq.addIdleHandler(idleHandler);
                }
            }
            currentAweme = null;
            currentRatio = 0.0f;
            currentCount = 0;
            watchStartTime = 0L;
            maxRatio = 0.0f;
            maxCount = 0;
            maxStartTime = 0L;
            tracking = false;
            return;
        }
        // State 2 overwrites the max fields with this position; any other state only cancels the
        // pending timer.
        if (i2 == 2) {
            maxRatio = percentOf(j, durationOf);
            maxCount = i;
            maxStartTime = System.currentTimeMillis();
        }
    }
}
