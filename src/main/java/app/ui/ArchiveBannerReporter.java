/*
 * Sends one analytics event for an action on the archive-inbox banner, tagged with a fixed type
 * and the given action.
 */
package app.ui;

import kotlin.Pair;

public final class ArchiveBannerReporter {
    public static void reportArchiveBannerAction(String actionType) {
        // Readiness is ensured on every call, before the parameter map is built.
        ServiceLocator15.instance.ensureReady();
        Pair pairs[] = new Pair[2];
        pairs[0] = new Pair("type", "auto_archive_inactive");
        pairs[1] = new Pair("action_type", actionType);
        EventTracker43.trackEventAll("archive_inbox_guide_banner_action", MapUtilsKt.mapOfPairs(pairs));
    }
}
