/*
 * Page-load callback that reports load time as homepage_other_aweme_post through the tracker held
 * in OthersHomepageTracker, if that tracker exists.
 */
package app.ui;

public final class OtherAwemePostCallback implements PageLoadCallback {
    @Override
    public final void onLoadFinished(int result) {
        PageLoadTracker2 pageLoadTracker2 = OthersHomepageTracker.pageLoadTracker;
        if (pageLoadTracker2 != null) {
            pageLoadTracker2.reportLoadTime(result, "homepage_other_aweme_post", false);
        }
    }
}
