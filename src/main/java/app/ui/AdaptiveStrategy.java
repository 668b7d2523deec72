/*
 * Base class for adaptive performance strategies. Subclasses override tryDowngrade, tryUpgrade and
 * onModeChanged, while the shared fields hold the current session's state (status, start time,
 * scores, level) as its starting point. reportSession turns a transition into a JSON event: its
 * from values come from those fields and its to values from the arguments, and updateSession then
 * makes the to values the new starting point. The owning LiveStreamCore is held only weakly, so
 * reporting and notifyListener do nothing once it is gone. Strategies sort by ascending priority.
 */
package app.ui;

import com.ss.ttlivestreamer.livestreamv2.strategy.TTLHPerfAdaptiveConfig;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Iterator;

import org.json.JSONObject;

public class AdaptiveStrategy implements Comparable {
    public final int priority;
    public final String strategyName;
    public SessionStatus sessionStatus = SessionStatus.START;
    public long sessionStartTime = System.currentTimeMillis();   // 开始执行开始策略时间点
    public int sessionGroupId = 0; // session_from_status和session_to_status变动认为是一个新的sessionGroup
    public boolean successFlag = true; // 最后执行结果，所以记录成功标识
    /**
     * errorCode through fromLevelName hold the result of the last transition and become the from
     * fields of the next report.
     */
    public int errorCode = 0;
    public int perfScore = 0;
    public int thermalScore = 0;
    public int level = 0;
    public String fromLevelName;
    public final TTLHPerfAdaptiveConfig config;
    public final WeakReference<LiveStreamCore> ownerRef;
    public LiveMode2 liveMode = LiveMode2.NORMAL_LIVE;
    public LivePerfInfo lastPerfSample;

    public AdaptiveStrategy(int priority, String strategyName, TTLHPerfAdaptiveConfig config, LiveStreamCore owner) {
        this.priority = priority;
        this.strategyName = strategyName;
        this.ownerRef = new WeakReference<>(owner);
        this.config = config;
    }

    /**
     * Default for strategies that cannot adapt: both directions answer NOT_SUPPORT unless a
     * subclass overrides them.
     */
    public StrategyResult2 tryDowngrade(LivePerfInfo perfInfo) {
        return StrategyResult2.NOT_SUPPORT;
    }

    public StrategyResult2 tryUpgrade(LivePerfInfo perfInfo) {
        return StrategyResult2.NOT_SUPPORT;
    }

    /**
     * The base version only stores the mode; an override, such as LiveEncodeStrategy's, may also
     * open or close a session.
     */
    public void onModeChanged(LiveMode2 newMode, LivePerfInfo perfInfo) {
        liveMode = newMode;
    }

    public String getLevelText() {
        return String.valueOf(level);
    }

    /**
     * Overwrites every session field with the given to values without reporting, so the next
     * reportSession treats them as the from side.
     */
    public final void updateSession(boolean success, int errCode, int toPerfScore, int toThermalScore, int toLevel, String toLevelName, SessionStatus toStatus, long sessionTime) {
        sessionStatus = toStatus;
        sessionStartTime = sessionTime;
        successFlag = success;
        errorCode = errCode;
        perfScore = toPerfScore;
        thermalScore = toThermalScore;
        level = toLevel;
        fromLevelName = toLevelName;
    }

    public final void recordSession(boolean success, int errCode, int toPerfScore, int toThermalScore, int toLevel, String toLevelName, SessionStatus toStatus, long sessionEnd, String scene, String adaptiveScoreType) {
        reportSession(success, errCode, toPerfScore, toThermalScore, toLevel, toLevelName, toStatus, sessionEnd, scene, adaptiveScoreType, null);
    }

    public final void reportSession(boolean success, int errCode, int toPerfScore, int toThermalScore, int toLevel, String toLevelName, SessionStatus toStatus, long sessionEnd, String scene, String adaptiveScoreType, JSONObject jsonObject) {
        JSONObject object = new JSONObject();
        // Any Throwable from building or delivering the event is swallowed, so callers never see a
        // failed report.
        try {
            Iterator<String> keyIterator;
            object.put("name", strategyName);
            object.put("priority", priority);
            object.put("start_session", sessionStartTime);
            object.put("end_session", sessionEnd);
            // A change of status starts a new session group: DOWN then DOWN keeps the id, DOWN
            // then UP increments it.
            if (toStatus != sessionStatus) {
                sessionGroupId++;
            }
            object.put("session_group_id", sessionGroupId);
            // The fields read here still hold the previous session's values; moving updateSession
            // above these puts would report the to values as from values.
            object.put("session_from_status", sessionStatus.getName());
            object.put("session_to_status", toStatus.getName());
            object.put("is_suc", successFlag ? 1 : 0);
            object.put("err_code", errorCode);
            object.put("perf_score", perfScore);
            object.put("to_perf_score", toPerfScore);
            object.put("from_thermal_score", thermalScore);
            object.put("to_thermal_score", toThermalScore);
            object.put("from_level", level);
            object.put("to_level", toLevel);
            object.put("from_level_name", fromLevelName);
            object.put("to_level_name", toLevelName);
            object.put("adaptive_score_type", adaptiveScoreType);
            object.put("scene", scene);
            // Extra keys are copied after the standard ones, so an extra key with the same name,
            // such as scene, replaces the standard value.
            if (jsonObject != null) {
                for (keyIterator = jsonObject.keys(); keyIterator.hasNext(); ) {
                    String next = keyIterator.next();
                    object.put(next, jsonObject.get(next));
                }
            }
            // The state is updated even when there is no owner or callback, but not when a put
            // above throws, because the catch skips the rest.
            updateSession(success, errCode, toPerfScore, toThermalScore, toLevel, toLevelName, toStatus, sessionEnd);
            LiveStreamCore owner = ownerRef.get();
            if (owner != null) {
                ErrorState15 es = owner.errorState;
                if (es != null) {
                    // event_key is added only when the owner has an error state, and that state's
                    // callback, if set, receives the finished object.
                    object.put("event_key", "ttlh_adaptive_strategy");
                    JsonCallback3 jcb = es.jsonCallback;
                    if (jcb != null) {
                        jcb.onResult(object);
                    }
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Looks the listener up through the owner's builder on every call; a collected owner, a
     * missing builder or a cleared weak listener means no call is made.
     */
    public final void notifyListener(boolean fromCrash) {
        StrategyCallback callback;
        LiveStreamCore owner = ownerRef.get();
        if (owner != null) {
            LiveStreamBuilder builder = owner.liveBuilder;
            if (builder != null) {
                Reference callbackR = builder.weakListener;
                if (callbackR != null && (callback = (StrategyCallback) callbackR.get()) != null) {
                    callback.onPerfChanged(fromCrash);
                }
            }
        }
    }

    /**
     * Orders by ascending priority, so lower numbers sort first; passing any object that is not an
     * AdaptiveStrategy throws ClassCastException at the cast.
     */
    @Override
    public final int compareTo(Object obj) {
        return Integer.compare(this.priority, ((AdaptiveStrategy) obj).priority);
    }

    /**
     * True when a session has started and fewer than minIntervalSeconds have passed since then.
     * Example: start 10000 ms, now 20000 ms, interval 15 s gives 10000 < 15000, so true. A start
     * time of 0 or less never blocks.
     */
    public final boolean isWithinMinInterval(long currentTimeMillis, long minIntervalSeconds) {
        long j = this.sessionStartTime;
        return j > 0 && (currentTimeMillis - j) < minIntervalSeconds * 1000;
    }
}
