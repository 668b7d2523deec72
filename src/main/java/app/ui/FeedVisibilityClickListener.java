/*
 * Click handler for DramaTopTabMainAssem that toggles whether the app bar is expanded and reports
 * the click. The 300 passed to the base class sets its throttle interval, and the work happens in
 * onThrottledClick.
 */
package app.ui;

import android.view.View;

public final class FeedVisibilityClickListener extends ThrottledClickListener10 {
    public final DramaTopTabMainAssem holder;

    public FeedVisibilityClickListener(DramaTopTabMainAssem holder) {
        super(300L);
        this.holder = holder;
    }

    @Override
    public final void onThrottledClick(View view) {
        // A null view makes the whole click do nothing, including the capsule report.
        if (view != null) {
            DramaTopTabMainAssem dramaTopTabMainAssem = this.holder;
            AppBarChild appBarChild = dramaTopTabMainAssem.appBarChild;
            if (appBarChild != null) {
                // Flips the state: if isAppBarExpandable returns true, expand is false and the bar
                // collapses; otherwise it expands, with animation and the third flag both passed
                // as true.
                boolean expand = !DramaTopTabMainAssem.isAppBarExpandable(appBarChild);
                appBarChild.setExpanded(expand, true, true);
                // Only expanding reports a window show, using the tab's enter-from value,
                // ClickEventTags.eventType and "click" as the trigger.
                if (expand) {
                    SeriesEventTracker tracker = SeriesEventTracker.INSTANCE;
                    SeriesEventReporter.reportSeriesTabWindowShow(dramaTopTabMainAssem.tabContext.getTabState().getEnterFrom(), ClickEventTags.eventType, "click");
                }
            }
            dramaTopTabMainAssem.tabContext.getTabState();
            // The capsule click is reported even when appBarChild is null, as long as the logger
            // instance exists.
            if (SeriesTabEventLogger.INSTANCE != null) {
                SeriesTabEventLogger.reportViewMoreCapsuleClick();
            }
        }
    }
}
