/*
 * Click handler for a platform entry on the platforms card. It logs a livesdk_gamepad_about_click
 * event with the page's base data and the platform name. Then, if the platform has a jump link and
 * the card has a page, it asks the page's GameDetailPageCallbacks to show a confirm dialog with a
 * JumpLinkResolver that uses source type 9.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.platforms.GamePlatformsCard;
import com.bytedance.android.livesdk.game.model.GameStationSupportPlatformInfo;
import com.bytedance.android.livesdk.game.model.JumpLinkInfo;

import java.util.Map;

import kotlin.Pair;

public final class PlatformCardClickListener implements View.OnClickListener {
    public final GamePlatformsCard card;
    public final GameStationSupportPlatformInfo info;

    public PlatformCardClickListener(GamePlatformsCard gamePlatformsCard, GameStationSupportPlatformInfo gameStationSupportPlatformInfo) {
        this.card = gamePlatformsCard;
        this.info = gameStationSupportPlatformInfo;
    }

    @Override
    public final void onClick(View view) {
        AbsBaseMixCard absBaseMixCard = this.card;
        GameStationSupportPlatformInfo gameStationSupportPlatformInfo = this.info;
        GameDetailMixPageHostView gameDetailMixPageHostView = absBaseMixCard.page;
        String platformName = GameCtaReporter.platformName(gameStationSupportPlatformInfo.platformType);
        Map mapOf = MapFactory.mapOf(new Pair<>("platforms_name", platformName));
        EventLogBuilder createEvent = LiveEventFactory.createEvent("livesdk_gamepad_about_click");
        // When there is no page, a null handle goes to getBaseData, and the event still fires with
        // whatever that returns.
        createEvent.putAllParams(ViewJsonUtils.toStringMap(MixDataHelper.getBaseData(
                gameDetailMixPageHostView != null ? MixDataHelper.getHandle(gameDetailMixPageHostView) : null)));
        createEvent.putValue("view", "btn_name");
        createEvent.putAllParams(mapOf);
        // The event is logged before the jump check, so every click is reported, even one without
        // a jump link.
        createEvent.eventLogger();
        JumpLinkInfo jumpLinkInfo = gameStationSupportPlatformInfo.jumpLinkInfo;
        if (jumpLinkInfo != null && absBaseMixCard.page != null) {
            GameDetailPageCallbacks gameDetailPageCallbacks = absBaseMixCard.page.getTabController().getService(GameDetailPageCallbacks.class);
            if (gameDetailPageCallbacks != null) {
                // Both callbacks passed here are no-ops.
                gameDetailPageCallbacks.showConfirmDialog(new JumpLinkResolver(jumpLinkInfo, 9), new EmptyUnitCallbackOne(), new EmptyUnitCallbackTwo());
            }
        }
    }
}
