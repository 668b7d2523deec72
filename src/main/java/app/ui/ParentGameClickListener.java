/*
 * Handles a tap on the parent-game entry of the game info card. It reports the card click and logs
 * a click event carrying the host's base data as JSON plus a button name. It then opens the game's
 * detail page URL through the partnership service's launcher.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.api.game.service.IGamePartnershipService;
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.additional.GameInfoAdditionalCard;
import com.bytedance.android.livesdk.game.model.GameHostPlatformInfo;

public final class ParentGameClickListener implements View.OnClickListener {
    public final GameInfoAdditionalCard card;
    public final GameHostPlatformInfo info;

    public ParentGameClickListener(GameInfoAdditionalCard gameInfoAdditionalCard, GameHostPlatformInfo gameHostPlatformInfo) {
        this.card = gameInfoAdditionalCard;
        this.info = gameHostPlatformInfo;
    }

    @Override
    public final void onClick(View view) {
        GameCtaReporter.reportCardClick(this.card.hostView, "parent_game");
        GameDetailMixPageHostView hostView = this.card.hostView;
        EventLogBuilder eventLogBuilderCreateEvent = LiveEventFactory.createEvent("livesdk_gamepad_game_info_card_click");
        // A null host view still sends the event, with null host data passed to getBaseData.
        eventLogBuilderCreateEvent.setParams(ViewJsonUtils.toJsonString(MixDataHelper.getBaseData(hostView != null ? MixDataHelper.getHostData(hostView) : null)));
        eventLogBuilderCreateEvent.putValue("related_to", "btn_name");
        eventLogBuilderCreateEvent.send();
        BaseMixCard baseMixCard = this.card;
        GameHostPlatformInfo gameHostPlatformInfo = this.info;
        String detailPageUrl = gameHostPlatformInfo.detailPageUrl;
        // Null or empty URLs skip navigation, though the click and event have already been
        // recorded.
        if (detailPageUrl != null && detailPageUrl.length() != 0) {
            DetailPageLauncher detailPageLauncher = ServiceLocator26.getService(IGamePartnershipService.class).getDetailPageLauncher();
            if (detailPageLauncher != null) {
                // Opens with the card's context and default open parameters; if no launcher is
                // available, there is no navigation.
                detailPageLauncher.open(baseMixCard.context, detailPageUrl, OpenParams.defaultParams());
            }
        }
    }
}
