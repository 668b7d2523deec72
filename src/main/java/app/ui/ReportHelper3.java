/*
 * Shared state and helpers for game attribution reporting. The two key sets hold the report keys
 * that ReportC2SContinuation and ReportS2SContinuation check and add to, one set per channel. The
 * other deferred values wrap factories for the partnership API, a user agent and a shared value.
 * The static helpers map an enter_from string to a code, test whether a time window has passed,
 * and send a click attribution event.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.game.partnership.GameLivePartnershipEnterFromConfig;

import java.util.concurrent.TimeUnit;

public final class ReportHelper3 {
    public static final DeferredValue2 c2sReportKeys = LazyFactory2.createValue(new ReportKeySetFactory());
    public static final DeferredValue2 s2sReportKeys = LazyFactory2.createValue(new S2SReportKeySetFactory());
    public static final DeferredValue2 partnershipApiProvider = LazyFactory2.createValue(new PartnershipApiProvider());
    public static final DeferredValue2 userAgentProvider = LazyFactory2.createValue(new UserAgentProvider());
    public static final DeferredValue2 sharedLazy = LazyFactory2.createValue(new SharedLazyValue());

    // Empty enter_from maps to 0; unknown values default to 1000.
    public static int getEnterFromCode(String enterFrom) {
        // enterFrom must be non-null, because length() is read before any lookup.
        if (enterFrom.length() == 0) {
            return 0;
        }
        Object value = GameLivePartnershipEnterFromConfig.INSTANCE.getConfig().get(enterFrom);
        // Config values must be Numbers; a missing entry is replaced by 1000 before the cast.
        return ((Number) (value == null ? Integer.valueOf(1000) : value)).intValue();
    }

    // True once lastTime plus the interval (in the given unit) lies before now.
    public static boolean isWithinInterval(long lastTime, long now, long interval, TimeUnit timeUnit) {
        // Cases fall through, scaling the interval to milliseconds. For example, DAYS with 1
        // becomes 1*24*60*60*1000 = 86,400,000 ms before the comparison.
        switch (timeUnit) {
            case DAYS:
                interval *= 24;
            case HOURS:
                interval *= 60;
            case MINUTES:
                interval *= 60;
            case SECONDS:
                interval *= 1000;
            case MILLISECONDS:
                return lastTime + interval < now;
            default:
                throw new IllegalArgumentException("supported time unit are only days/hours/minutes/seconds/milliseconds");
        }
    }

    public static void reportClickAttribution(int scene, int touchPoint, int thresholdDuration, String gameId, String taskId, String targetId, String creatorId, boolean isReport) {
        // Scene 0 sends targetId as room_id; any other scene sends it as item_id.
        boolean isRoom = scene == 0;
        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_gp_click_attribution_report");
        event.setChannelGlobals();
        event.putValue(String.valueOf(scene), "scene");
        event.putValue(gameId, "game_id");
        event.putValue(taskId, "task_id");
        event.putValue(isRoom ? targetId : null, "room_id");
        event.putValue(isRoom ? null : targetId, "item_id");
        event.putValue(creatorId, "creator_id");
        event.putValue(String.valueOf(touchPoint), "touch_point");
        event.putValue(String.valueOf(thresholdDuration), "threshold_duration");
        event.putValue(isReport ? "1" : "0", "is_report");
        event.send();
    }
}
