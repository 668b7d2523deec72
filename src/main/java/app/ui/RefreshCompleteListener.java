/*
 * On refresh completion, stops the host's refresh indicator, re-shows the static bubble if it was
 * shown, and then disables the host.
 */
package app.ui;

public final class RefreshCompleteListener implements RefreshListener6 {
    public final BenefitTagController host;

    public RefreshCompleteListener(BenefitTagController host) {
        this.host = host;
    }

    @Override
    public final void onRefreshComplete() {
        RefreshHandle refreshHandle = this.host.refreshHandle;
        // setRefreshing(false) is called only when a handle exists and reports refreshing.
        if (refreshHandle != null && refreshHandle.isRefreshing()) {
            RefreshHandle refreshHandle2 = this.host.refreshHandle;
            if (refreshHandle2 != null) {
                refreshHandle2.setRefreshing(false);
            }
        }
        // The bubble is updated before enabled is cleared.
        if (this.host.staticShown) {
            this.host.updateStaticBubble(true);
        }
        // Cleared on every completion, whatever the earlier branches did.
        this.host.enabled = false;
    }
}
