/*
 * Looks up adHost on every call instead of caching it, so a replaced or cleared host is seen at
 * once, and null comes back while no host is set.
 */
package app.ui;

import com.ss.android.ugc.aweme.rich.reward.ui.GmtRewardAdContainer;

/**
 * Reads the host model from the container's ad host.
 */
public final class HostModelProvider {
    public final GmtRewardAdContainer container;

    public HostModelProvider(GmtRewardAdContainer container) {
        this.container = container;
    }

    public final Object getHostModel() {
        RewardAdHost adHost = this.container.adHost;
        if (adHost != null) {
            return adHost.getHostModel();
        }
        return null;
    }
}
