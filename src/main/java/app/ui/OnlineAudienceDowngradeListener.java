/*
 * Switches the audience-rank presenter's refreshInterval when the hot-room downgrade decision
 * changes. A non-zero decision value applies the interval from LiveInnerDowngradeAdaptExp, and
 * zero sets 2.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.performance.degrade.hotroom.LiveInnerDowngradeAdaptExp;

public final class OnlineAudienceDowngradeListener implements DecisionHandler {
    public final AudienceRankPresenter config;

    public OnlineAudienceDowngradeListener(AudienceRankPresenter audienceRankPresenter) {
        this.config = audienceRankPresenter;
    }

    @Override
    public final void handle(SceneRequest sceneRequest) {
        String str = "onDowngradeStatusChanged: ONLINE_AUDIENCE_REFRESH_INTERVAL shouldDowngrade = ";
        StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(str).append(((Number) sceneRequest.value).intValue() != 0));
        // The value must be a non-null Number or the cast fails. For example, 1 and -1 both count
        // as downgrade, and only 0 does not.
        if (((Number) sceneRequest.value).intValue() != 0) {
            AudienceRankPresenter audienceRankPresenter = this.config;
            audienceRankPresenter.refreshInterval = LiveInnerDowngradeAdaptExp.INSTANCE.getExpValue().getOnlineAudienceRefreshInterval();
            return;
        }
        // back to the regular refresh interval
        this.config.refreshInterval = 2L;
    }
}
