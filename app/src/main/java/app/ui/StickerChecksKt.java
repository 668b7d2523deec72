/*
 * Scans the activity stack for a page host whose host is an ActivityMarker.
 */
package app.ui;

public final class StickerChecksKt {
    public static final boolean hasSpecialSticker() {
        ScenePageHost[] pageHosts = ActivityStack2.getActivities();
        boolean found = false;
        for (ScenePageHost pageHost : pageHosts) {
            // A null host fails instanceof and is skipped; an empty array returns false.
            if (pageHost.host instanceof ActivityMarker) {
                found = true;
                // Stops at the first match, since one is enough.
                break;
            }
        }
        return found;
    }
}
