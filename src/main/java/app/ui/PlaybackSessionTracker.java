/*
 * Tracks the timing of one playback: start and load times, play and stall counters, and
 * accumulated buffering time. On play end or stop it decides whether to record a "block" behavior
 * through the runtime behavior service. Each keyed getter and setter checks
 * AwemeTypeChecker.getType(): type 0 uses only the scalar fields, type 1 also keeps per-key map
 * entries and falls back to the scalar for keys it has not seen, and any other type returns a
 * fixed default. onPlayEnd and onPlayStop reset the state that onPlayStart and setStalled build
 * up.
 */
package app.ui;

import android.os.SystemClock;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.app.SharePrefCache;
import com.ss.android.ugc.aweme.feedback.runtime.behavior.IRuntimeBehaviorService;
import com.ss.android.ugc.aweme.feedback.runtime.behavior.RuntimeBehaviorServiceImpl;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.offline.playeranalytics.IPlayerAnalyticsService;
import com.ss.android.ugc.playerkit.session.Session;

/**
 * Tracks playback quality metrics including block detection,
 * buffer monitoring, and playback durations.
 * Keeps separate per-key state when the tracking type is 1.
 */
public final class PlaybackSessionTracker {

    public final LongTimeMap startTimes = new LongTimeMap();
    public final BooleanMap firstFrameShownMap = new BooleanMap();

    public boolean isBuffering;
    public final BooleanMap2 bufferingMap = new BooleanMap2();

    public final LongMap loadTimes = new LongMap();
    public int playCount = 0;
    public long totalPlayTime = 0;
    public long startTime;
    /**
     * Load start time in elapsedRealtime milliseconds, where -1 means no load is pending;
     * onPlayStart only sets it while it is -1.
     */
    public long lastStartTime = -1;

    public boolean firstFrameShown;

    /**
     * Read only by onPlayEnd; no method shown here adds to it.
     */
    public long totalLoadTime = 0;
    public boolean lastStalledState;

    public int bufferCount = 0;
    /**
     * Is -1 while no stall is being timed; setStalled sets it at the first stall and clears it
     * when the stall ends.
     */
    public long bufferStart = -1;
    public long totalBufferTime = 0;

    /**
     * May be null, and both of its uses check for that first.
     */
    public final IPlayerAnalyticsService analyticsService;

    public PlaybackSessionTracker() {
        this.analyticsService = ServiceManager.get().getService(IPlayerAnalyticsService.class);
    }

    public boolean isFirstFrameShown(String key) {
        if (AwemeTypeChecker.getType() == 0) {
            return firstFrameShown;
        }
        if (1 == AwemeTypeChecker.getType()) {
            if (TextUtils.isEmpty(key)) {
                // With type 1, a null or empty key reports false instead of using the shared flag.
                return false;
            }
            // A key that was never written falls back to the shared flag, which holds the last
            // value written for any key.
            return !firstFrameShownMap.containsKey(key)
                    ? firstFrameShown
                    : Boolean.TRUE.equals(firstFrameShownMap.get(key));
        }
        return false;
    }

    public void setFirstFrameShown(String key, boolean value) {
        // The scalar is always written, so type 0 reads and type-1 fallbacks see the latest value.
        firstFrameShown = value;
        if (1 == AwemeTypeChecker.getType() && !TextUtils.isEmpty(key)) {
            firstFrameShownMap.put(key, value);
        }
    }

    public boolean isBuffering(String key) {
        if (AwemeTypeChecker.getType() == 0) {
            return isBuffering;
        }
        if (1 == AwemeTypeChecker.getType()) {
            if (TextUtils.isEmpty(key)) {
                return false;
            }
            return !bufferingMap.containsKey(key)
                    ? isBuffering
                    : Boolean.TRUE.equals(bufferingMap.get(key));
        }
        return false;
    }

    public void setBuffering(String key, boolean value) {
        isBuffering = value;
        if (1 == AwemeTypeChecker.getType() && !TextUtils.isEmpty(key)) {
            bufferingMap.put(key, value);
        }
    }

    /**
     * Returns 0 for an empty key under type 1 and for unknown types, and onPlayEnd treats 0 as not
     * started because it requires start > 0.
     */
    private long getStartTime(String key) {
        if (AwemeTypeChecker.getType() == 0) {
            return startTime;
        }
        if (1 == AwemeTypeChecker.getType()) {
            if (TextUtils.isEmpty(key)) {
                return 0;
            }
            return !startTimes.containsKey(key) ? startTime : startTimes.get(key).longValue();
        }
        return 0;
    }

    public void setStartTime(long value, String key) {
        startTime = value;
        if (1 == AwemeTypeChecker.getType() && !TextUtils.isEmpty(key)) {
            startTimes.put(key, value);
        }
    }

    /**
     * -1 means no load is pending, both as the fallback for empty keys and unknown types and as
     * the value onPlayEnd writes back.
     */
    public long getLoadTime(String key) {
        if (AwemeTypeChecker.getType() == 0) {
            return lastStartTime;
        }
        if (1 == AwemeTypeChecker.getType()) {
            if (TextUtils.isEmpty(key)) {
                return -1;
            }
            return !loadTimes.containsKey(key) ? lastStartTime : loadTimes.get(key).longValue();
        }
        return -1;
    }

    public void setLoadTime(long value, String key) {
        lastStartTime = value;
        if (1 == AwemeTypeChecker.getType() && !TextUtils.isEmpty(key)) {
            loadTimes.put(key, value);
        }
    }

    /**
     * Records a "block" behavior only when the runtime behavior service instance exists; otherwise
     * nothing happens.
     */
    public static void reportBlockEvent(boolean isFirstFrame) {
        IRuntimeBehaviorService runtimeBehaviorService = RuntimeBehaviorServiceImpl.getInstance();
        if (runtimeBehaviorService != null) {
            runtimeBehaviorService.recordBehavior("block");
        }
    }

    public void onPlayStart(String key) {
        // The start time is refreshed on every start, but the load time only when it is -1, so a
        // second start during a pending load keeps the earlier load timestamp.
        setStartTime(SystemClock.elapsedRealtime(), key);
        playCount++;
        if (getLoadTime(key) == -1) {
            setLoadTime(SystemClock.elapsedRealtime(), key);
        }
        // The cached setting is unboxed from Boolean, and analytics load start is sent only when
        // the player info UI setting is on and the service exists.
        if ((Boolean) SharePrefCache.inst().getShowPlayerInfoUI().getValue()
                && analyticsService != null) {
            analyticsService.onLoadStart();
        }
    }

    public void onPlayEnd(String key, boolean reportBlock) {
        // True when the lazily read "player_ab_block_type" setting equals PlayerAbConfig.blockType
        // (1); the Lazy reads the setting only once.
        boolean isAdVideo = ((Number) PlayerAbConfig.blockTypeValue.getValue()).intValue()
                == PlayerAbConfig.blockType;

        // totalPlayTime only grows in onPlayStop, so this branch needs a stop between start and
        // end; for example, start, stop after 700 ms, then end gives playCount 1 and totalPlayTime
        // 700.
        if (playCount > 0 && totalPlayTime > 0) {
            if (isAdVideo) {
                if (reportBlock) {
                    reportBlockEvent(true);
                }
            }
            // The session block is recorded whenever the counters qualify and a session exists,
            // whatever the setting value or reportBlock.
            Session session = PlayerSessionManager.INSTANCE.getSession(key);
            if (session != null) {
                SessionBlockRecorder.INSTANCE.record(session.key);
            }
        }

        // Both values come from setStalled: a stall that began but never ended raises bufferCount
        // but adds no time, so it does not enter this branch.
        if (bufferCount > 0 && totalBufferTime > 0) {
            if (isAdVideo) {
                if (reportBlock) {
                    reportBlockEvent(false);
                }
            }
            Session session = PlayerSessionManager.INSTANCE.getSession(key);
            if (session != null) {
                SessionBlockRecorder.INSTANCE.record(session.key);
            }
        }

        // These checks run only when the setting does not equal 1; this is the only path here that
        // clears the first-frame flag.
        if (!isAdVideo) {
            if (isFirstFrameShown(key)) {
                long start = getStartTime(key);
                // A start time of 0, as left by a reset or an empty type-1 key, skips both the
                // report and the flag clearing.
                if (start > 0) {
                    if (reportBlock) {
                        reportBlockEvent(true);
                    }
                    setFirstFrameShown(key, false);
                    setBuffering(key, false);
                }
            }

            // Uses the stall state from the latest setStalled call.
            if (lastStalledState && totalLoadTime > 0) {
                if (reportBlock) {
                    reportBlockEvent(false);
                }
            }
        }

        // The load time goes back to -1 so that the next onPlayStart records a fresh load start;
        // after that, every counter returns to its initial value.
        setLoadTime(-1, key);
        setBuffering(key, false);

        totalPlayTime = 0;
        playCount = 0;
        bufferCount = 0;
        bufferStart = -1;
        totalBufferTime = 0;
        setStartTime(0, key);
        totalLoadTime = 0;
    }

    public void onPlayStop(String key, boolean keepRetry, boolean reportBlock) {
        int bufferingThreshold = BufferingThresholdHolder.threshold;
        if (getLoadTime(key) != -1) {
            // Elapsed load time in milliseconds, taken from the same elapsedRealtime clock as the
            // stored load start.
            long elapsed = SystemClock.elapsedRealtime() - getLoadTime(key);
            totalPlayTime += elapsed;
            // Example with keepRetry false and threshold 2000: a 2500 ms load reports a block and
            // clears the load time, while a 1500 ms load is added to totalPlayTime and keeps its
            // load time.
            if (!keepRetry && elapsed >= bufferingThreshold) {
                if (reportBlock) {
                    reportBlockEvent(true);
                }
                setLoadTime(-1, key);
            }
            if ((Boolean) SharePrefCache.inst().getShowPlayerInfoUI().getValue()
                    && analyticsService != null) {
                analyticsService.onLoadStop();
            }
        }
        // With keepRetry true, the start time and the first-frame and buffering flags stay as they
        // are for the next attempt.
        if (!keepRetry) {
            setStartTime(0, key);
            setFirstFrameShown(key, false);
            setBuffering(key, false);
        }
    }

    /**
     * A true state counts a stall but starts the timer only if none is running, so repeated true
     * calls raise bufferCount while keeping the first start time.
     */
    public void setStalled(boolean isStalled, boolean isSeek, boolean reportBuffering) {
        this.lastStalledState = isStalled;
        if (isStalled) {
            bufferCount++;
            if (bufferStart == -1) {
                bufferStart = SystemClock.elapsedRealtime();
            }
        } else {
            // A false state with no timer running changes nothing but lastStalledState.
            if (bufferStart != -1) {
                long elapsed = SystemClock.elapsedRealtime() - bufferStart;
                totalBufferTime += elapsed;
                bufferStart = -1;
                // Seek stalls, and calls with reportBuffering false, still add to totalBufferTime
                // but never report.
                if (reportBuffering && !isSeek) {
                    long threshold = SettingsManager2.getPrimaryProvider().getIntValue(
                            31744, 0, "video_buffering_threshold", true);
                    // The threshold is read from settings at the end of each stall; for example,
                    // with a threshold of 1000, a 1200 ms stall reports a block and an 800 ms
                    // stall does not.
                    if (elapsed >= threshold) {
                        reportBlockEvent(false);
                    }
                }
            }
        }
    }
}
