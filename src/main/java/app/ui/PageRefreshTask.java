/*
 * A task that asks the fragment's page source operator to refresh. When countRefresh was set at
 * construction, it first increments the fragment's refreshCount.
 */
package app.ui;

import com.bytedance.hybrid.spark.raven.page.RavenFragment;
import com.bytedance.ies.powerlist.page.config.PowerPageSource;

public final class PageRefreshTask implements Task5 {
    public final RavenFragment fragment;

    public PageRefreshTask(RavenFragment ravenFragment, boolean countRefresh) {
        this.countRefresh = countRefresh;
        this.fragment = ravenFragment;
    }

    public final boolean countRefresh;

    @Override
    public final void run() {
        // The count is updated before the refresh call, so it already reflects this refresh while
        // refresh runs.
        if (this.countRefresh) {
            RavenFragment ravenFragment = this.fragment;
            ravenFragment.refreshCount++;
        }
        ((PowerPageSource) this.fragment.pageSourceLazy.getValue()).getOperator().refresh();
    }
}
