/*
 * Forwards reward ad callbacks to a container. Hiding calls its close handler, and clicks and
 * shows are tracked as direct_openpage_ad events through its reward host. Showing displays the
 * card helper's flag icon. A missing host or host model skips the event.
 */
package app.ui;

import com.ss.android.ugc.aweme.rich.reward.ui.GmtRewardAdContainer;

import java.util.HashMap;

public final class GmtRewardAdListener implements RewardAdListener {
    public final GmtRewardAdContainer container;

    public GmtRewardAdListener(GmtRewardAdContainer gmtRewardAdContainer) {
        this.container = gmtRewardAdContainer;
    }

    @Override
    public final void onHide() {
        this.container.onCloseClicked();
    }

    @Override
    public final void onRewardClicked(boolean z) {
        Object hostModel;
        RewardAdHost rewardAdHost = this.container.rewardAdHost;
        if (rewardAdHost != null && (hostModel = rewardAdHost.getHostModel()) != null) {
            HashMap<String, Object> customAdExtraDataParams = rewardAdHost.getCustomAdExtraDataParams();
            // True tags the event slide and false tags it click; the tag is written into the map
            // the host returns.
            customAdExtraDataParams.put("click_type", z ? "slide" : "click");
            RewardAdEvent adEvent = new RewardAdEvent("direct_openpage_ad", "click", "page", customAdExtraDataParams);
            rewardAdHost.trackEvent(adEvent, hostModel);
        }
    }

    @Override
    public final void onRewardShown() {
        Object hostModel;
        RewardAdHost rewardAdHost = this.container.rewardAdHost;
        if (rewardAdHost != null && (hostModel = rewardAdHost.getHostModel()) != null) {
            RewardAdEvent adEvent = new RewardAdEvent("direct_openpage_ad", "show", "page", rewardAdHost.getCustomAdExtraDataParams());
            rewardAdHost.trackEvent(adEvent, hostModel);
        }
        // The host is read again, and onRewardAdShow runs whenever it exists, even if its model
        // was null and no show event was sent.
        RewardAdHost rewardAdHost2 = this.container.rewardAdHost;
        if (rewardAdHost2 != null) {
            rewardAdHost2.onRewardAdShow(null);
        }
    }

    @Override
    public final void onShow() {
        GmtRewardAdContainer gmtRewardAdContainer = this.container;
        AdCardHelper adCardHelper = gmtRewardAdContainer.adCardHelper;
        // Skipped when the helper is null; the host passed to it may itself be null.
        if (adCardHelper != null) {
            adCardHelper.showFlagIcon(gmtRewardAdContainer.rewardAdHost);
        }
    }
}
