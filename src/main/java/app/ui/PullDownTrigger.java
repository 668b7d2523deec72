/*
 * Bridges a refresh callback to a pull target: each refresh() call asks the target to refresh,
 * tagged with the reason "manual_pull_down".
 */
package app.ui;

public final class PullDownTrigger implements RefreshCallback4 {
    public final PullRefreshTarget target;

    @Override // X.RefreshCallback4
    public final void refresh() {
        this.target.requestRefresh(new ForwardedReason("manual_pull_down"));
    }

    public PullDownTrigger(BottomTabPullTarget pullRefreshTarget) {
        this.target = pullRefreshTarget;
    }
}
