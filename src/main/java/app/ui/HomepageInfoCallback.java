/*
 * Page-load callback that, when a session tracker exists in RecSessionController, reports the load
 * time under the controller's page type.
 */
package app.ui;

public final class HomepageInfoCallback implements PageLoadCallback {

    @Override
    public final void onLoadFinished(int result) {
        PageLoadTracker2 pageLoadTracker2 = RecSessionController.session;
        if (pageLoadTracker2 != null) {
            pageLoadTracker2.reportLoadTime(result, RecSessionController.pageType, false);
        }
    }
}
