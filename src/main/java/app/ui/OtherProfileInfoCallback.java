/*
 * Page-load callback that reports load time as homepage_other_profile_info through the tracker
 * held in RecSessionTracker, if that tracker exists.
 */
package app.ui;

public final class OtherProfileInfoCallback implements PageLoadCallback {
    @Override
    public final void onLoadFinished(int result) {
        PageLoadTracker2 pageLoadTracker2 = RecSessionTracker.pageLoadTracker;
        if (pageLoadTracker2 != null) {
            pageLoadTracker2.reportLoadTime(result, "homepage_other_profile_info", false);
        }
    }
}
