/*
 * Callable that reports a failed friends-feed landing: it writes result 1, the given reason and
 * the current friends type into FriendsTabTechMonitor's static landingParams map and tracks
 * friends_tab_landing with it.
 */
package app.ui;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class FeedLandingErrorReport<V> implements Callable<Void> {
    public final String reason;

    public FeedLandingErrorReport(String reason) {
        this.reason = reason;
    }

    @Override // java.util.concurrent.Callable
    public final Void call() {
        TraceLogger.begin("FriendsTabTechMonitor@425.reportFeedLandingError$1");
        FriendsTabTechMonitor friendsTabTechMonitor = FriendsTabTechMonitor.INSTANCE;
        friendsTabTechMonitor.getClass();
        HashMap<String, String> hashMap = FriendsTabTechMonitor.landingParams;
        hashMap.put("landing_result", "1");
        // The failure text goes under landing_error_reason, while the exit report writes
        // landing_success_reason; both write into the same map.
        hashMap.put("landing_error_reason", this.reason);
        friendsTabTechMonitor.getClass();
        hashMap.put("friends_type", FriendsTabTechMonitor.friendsType);
        EventTracker43.trackEventAll("friends_tab_landing", hashMap);
        TraceLogger.end("FriendsTabTechMonitor@425.reportFeedLandingError$1");
        return null;
    }
}
