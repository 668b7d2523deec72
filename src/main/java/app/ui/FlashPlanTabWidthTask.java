/*
 * Runnable that sets a tab's minimum width to the controller's list width divided by the tab
 * count, inside a trace section with filtered exceptions.
 */
package app.ui;

public final class FlashPlanTabWidthTask implements Runnable {
    public final int count;
    public final TabLayoutItem tabItem;
    public final PrivilegeTabController tab;

    @Override
    public final void run() {
        TraceSection.begin("FlashPlanSelectTabItemViewHolder@3b0.addTab$2$1");
        try {
            // Division by zero is avoided by using 1 when count is 0; e.g. a 720-pixel list with
            // count 4 yields 180 pixels per tab.
            this.tabItem.tabView.setMinimumWidth(this.tab.listView.getWidth() / (this.count == 0 ? 1 : this.count));
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceSection.end("FlashPlanSelectTabItemViewHolder@3b0.addTab$2$1");
    }

    public FlashPlanTabWidthTask(PrivilegeTabController privilegeTabController, int i, TabLayoutItem tabLayoutItem) {
        this.tab = privilegeTabController;
        this.count = i;
        this.tabItem = tabLayoutItem;
    }
}
