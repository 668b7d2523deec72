/*
 * Reports preload failures as analytics events; the two methods build the same failure_reason and
 * from parameters and differ only in the event name they send.
 */
package app.ui;

import kotlin.Pair;

public final class PreloadFailureReporter {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Sends chat_vh_preload_result with the given failure reason and source.
     */
    public final static void reportChatPreloadFailure(String failureReason, String from) {
        // Readiness is ensured before the parameters are built, as in the other reporters.
        ServiceLocator15.instance.ensureReady();
        Pair pairs[] = new Pair[2];
        pairs[0] = new Pair("failure_reason", failureReason);
        pairs[1] = new Pair("from", from);
        EventTracker43.trackEventAll("chat_vh_preload_result", MapUtilsKt.mapOfPairs(pairs));
    }

    /**
     * Same shape as the chat report, sent as session_list_preload_failure.
     */
    public final static void reportSessionListPreloadFailure(String failureReason, String from) {
        ServiceLocator15.instance.ensureReady();
        Pair pairs[] = new Pair[2];
        pairs[0] = new Pair("failure_reason", failureReason);
        pairs[1] = new Pair("from", from);
        EventTracker43.trackEventAll("session_list_preload_failure", MapUtilsKt.mapOfPairs(pairs));
    }
}
