/*
 * Sends an API status event built from the shared ApiStatusState and records the response time on
 * the shared EnterDurationReporter. The status event goes out only when a start time was set, and
 * the state is cleared right after, so the next request starts from empty ids and scene.
 */
package app.ui;

import kotlin.Pair;

public final class ApiStatusReporter {
    public static final ApiStatusReporter INSTANCE = new ApiStatusReporter();
    public static final EnterDurationReporter enterDurationReporter = new EnterDurationReporter();
    public static final ApiStatusState state = new ApiStatusState();

    public static void reportApiStatus(int leavesCount) {
        if (state.startTime > 0) {
            long currentTimeMillis = System.currentTimeMillis();
            long duration = currentTimeMillis - state.startTime;
            // A negative duration, which occurs when startTime is later than now, is reported as
            // 0.
            Pair[] pairs = new Pair[] {
                    new Pair<>("duration", String.valueOf(duration < 0 ? 0 : duration)),
                    new Pair<>("item_ids", ListUtils17.joinToString(state.itemIds, ",", null, null, null, 62)),
                    new Pair<>("leaves_count", String.valueOf(leavesCount)),
                    new Pair<>("scene", state.scene),
                    new Pair<>("async_you_may_like", ((Boolean) AsyncYouMayLikeConfig.lazyValue.getValue()).booleanValue() ? "1" : "0")
            };
            EventTracker43.trackEventAll("livesdk_toplive_api_status", MapUtilsKt.mapOfPairs(pairs));
            state.startTime = 0;
            state.itemIds.clear();
            state.scene = "";
        }
        // This part runs whether or not the status event was sent.
        EnterDurationReporter reporter = enterDurationReporter;
        // Only the first response after a reset is recorded, since a positive respondTimestamp is
        // kept; a negative leavesCount marks the response as a preload, e.g. -1 gives isPreload
        // true and 0 gives false.
        if (reporter.respondTimestamp <= 0) {
            reporter.respondTimestamp = System.currentTimeMillis();
            reporter.isPreload = leavesCount < 0;
        }
    }
}
