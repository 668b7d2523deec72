/*
 * Mutable per-tab state. Its tabName is fixed at construction by which tab entry is enabled: the
 * bottom tab wins over the top tab, and the name is empty when neither is enabled.
 */
package app.ui;

public final class ExploreTabState2 {
    public final String tabName = EnableChecker.isBottomTabEnabled() ? "explore_bottom_tab" : EnableChecker.isTopTabEnabled() ? "explore_top_tab" : "";
    public String enterFrom;
    public boolean isFirstEnter;
    public String enterMethod;
    public ExploreRequestStatus requestStatus;
    public boolean hasMore;
    public boolean isLoading;
    public boolean isRefreshing;
    public long lastLoadTime;
    public String requestId = "";

    public ExploreTabState2() {
        this.enterFrom = "";
        this.isFirstEnter = true;
        this.enterMethod = "";
        // New states start IDLE and marked as a first entry, with empty strings rather than null
        // for enterFrom, enterMethod and requestId.
        this.requestStatus = ExploreRequestStatus.IDLE;
    }
}
