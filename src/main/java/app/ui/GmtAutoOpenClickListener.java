/*
 * Logs an auto_openpage_ad click for the container's reward host when an auto-opened page reports
 * a click. Nothing is sent if the host or its model is null.
 */
package app.ui;

import com.ss.android.ugc.aweme.rich.reward.ui.GmtRewardAdContainer;

public final class GmtAutoOpenClickListener implements AutoOpenClickListener {
    public final GmtRewardAdContainer container;

    public GmtAutoOpenClickListener(GmtRewardAdContainer gmtRewardAdContainer) {
        this.container = gmtRewardAdContainer;
    }

    @Override
    public final void onAutoOpenClick() {
        Object hostModel;
        // The host is read on each click, so a host set after construction is used.
        RewardAdHost rewardAdHost = this.container.rewardAdHost;
        if (rewardAdHost != null && (hostModel = rewardAdHost.getHostModel()) != null) {
            RewardAdEvent adEvent = new RewardAdEvent("auto_openpage_ad", "click", "page", rewardAdHost.getCustomAdExtraDataParams());
            rewardAdHost.trackEvent(adEvent, hostModel);
        }
    }
}
