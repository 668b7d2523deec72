/*
 * Runnable that gives a tab view a minimum width equal to the package list width split evenly
 * across the tabs, traced and with filtered exceptions.
 */
package app.ui;

public final class FlashPlanTabWidthRetryTask implements Runnable {
    public final int count;
    public final TabLayoutItem tabItem;
    public final SubPackageViewHolder tab;

    @Override
    public final void run() {
        TraceSection.begin("FlashPlanSelectTabItemViewHolder@2f43.addTab$2$1");
        try {
            // A count of 0 is treated as 1 to avoid dividing by zero; e.g. a 900-pixel list and
            // count 3 give each tab a 300-pixel minimum.
            this.tabItem.tabView.setMinimumWidth(this.tab.packageListView.getWidth() / (this.count == 0 ? 1 : this.count));
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceSection.end("FlashPlanSelectTabItemViewHolder@2f43.addTab$2$1");
    }

    /**
     * Keeps the holder, tab count and tab item for use when the task runs.
     */
    public FlashPlanTabWidthRetryTask(SubPackageViewHolder subPackageViewHolder, int i, TabLayoutItem tabLayoutItem) {
        this.tab = subPackageViewHolder;
        this.count = i;
        this.tabItem = tabLayoutItem;
    }
}
