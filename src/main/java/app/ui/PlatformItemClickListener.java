/*
 * Click handler for a platform row in the platforms dialog. When the platform has a jump link, it
 * reports a pre-register click and a pre-register show for the platform name, then shows the
 * page's confirm dialog with a JumpLinkResolver that uses source type 9. Without a jump link the
 * click does nothing, not even reporting.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.platforms.GamePlatformsDialog;
import com.bytedance.android.livesdk.game.model.GameStationSupportPlatformInfo;
import com.bytedance.android.livesdk.game.model.JumpLinkInfo;

import kotlin.Pair;

public final class PlatformItemClickListener implements View.OnClickListener {
    public final GamePlatformsDialog dialog;
    public final GameStationSupportPlatformInfo info;

    public PlatformItemClickListener(GamePlatformsDialog gamePlatformsDialog, GameStationSupportPlatformInfo gameStationSupportPlatformInfo) {
        this.dialog = gamePlatformsDialog;
        this.info = gameStationSupportPlatformInfo;
    }

    @Override
    public final void onClick(View view) {
        GamePlatformsDialog gamePlatformsDialog = this.dialog;
        GameStationSupportPlatformInfo gameStationSupportPlatformInfo = this.info;
        JumpLinkInfo jumpLinkInfo = gameStationSupportPlatformInfo.jumpLinkInfo;
        if (jumpLinkInfo != null) {
            MixPageCard mixPageCard = gamePlatformsDialog.card;
            GameDetailMixPageHostView gameDetailMixPageHostView = null;
            // The dialog's card may be null, in which case the reporters receive a null page.
            if (mixPageCard == null) {
                gameDetailMixPageHostView = null;
            } else {
                gameDetailMixPageHostView = mixPageCard.getPage();
            }
            String platformName = GameCtaReporter.platformName(gameStationSupportPlatformInfo.platformType);
            String str = "view";
            Pair pair = new Pair<>("platforms_name", platformName);
            GameCtaReporter.reportPreRegisterClick(gameDetailMixPageHostView, "available_platforms", str, MapFactory.mapOf(pair));
            MixPageCard mixPageCard2 = gamePlatformsDialog.card;
            GameDetailMixPageHostView gameDetailMixPageHostView2 = null;
            if (mixPageCard2 == null) {
                gameDetailMixPageHostView2 = null;
            } else {
                gameDetailMixPageHostView2 = mixPageCard2.getPage();
            }
            // The page is read from the card again at each step instead of being reused.
            GameCtaReporter.reportPreRegisterShow(gameDetailMixPageHostView2, GameCtaReporter.platformName(gameStationSupportPlatformInfo.platformType));
            MixPageCard mixPageCard3 = gamePlatformsDialog.card;
            // Each link from card to page to tab controller to GameDetailPageCallbacks is checked
            // for null. A null anywhere skips the dialog, but both reports above have already gone
            // out.
            if (mixPageCard3 != null) {
                GameDetailMixPageHostView page = mixPageCard3.getPage();
                if (page != null) {
                    ServiceRegistry tabController = page.getTabController();
                    if (tabController != null) {
                        GameDetailPageCallbacks callbacks = tabController.getService(GameDetailPageCallbacks.class);
                        if (callbacks != null) {
                            // Uses the same source type 9 and no-op callbacks as
                            // PlatformCardClickListener.
                            callbacks.showConfirmDialog(new JumpLinkResolver(jumpLinkInfo, 9), new EmptyUnitCallbackThree(), new EmptyUnitCallbackFour());
                        }
                    }
                }
            }
        }
    }
}
