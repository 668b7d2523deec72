/*
 * Singleton Callable that reports leaving the friends feed as a landing: it writes result 0,
 * reason FriendsExit and the current friends type into FriendsTabTechMonitor's static
 * landingParams map, then tracks friends_tab_landing with that map. The map is changed in place,
 * so these keys stay in it for other users unless something clears them.
 */
package app.ui;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class ExitFeedLandingReport<V> implements Callable<Void> {
    public static final ExitFeedLandingReport INSTANCE = new ExitFeedLandingReport();

    @Override // java.util.concurrent.Callable
    public final Void call() {
        TraceLogger.begin("FriendsTabTechMonitor@425.onExitFriendsFeed$1");
        FriendsTabTechMonitor friendsTabTechMonitor = FriendsTabTechMonitor.INSTANCE;
        friendsTabTechMonitor.getClass();
        HashMap<String, String> hashMap = FriendsTabTechMonitor.landingParams;
        hashMap.put("landing_result", "0");
        hashMap.put("landing_success_reason", "FriendsExit");
        friendsTabTechMonitor.getClass();
        hashMap.put("friends_type", FriendsTabTechMonitor.friendsType);
        EventTracker43.trackEventAll("friends_tab_landing", hashMap);
        TraceLogger.end("FriendsTabTechMonitor@425.onExitFriendsFeed$1");
        return null;
    }
}
