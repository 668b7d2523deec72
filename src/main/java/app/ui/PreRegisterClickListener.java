/*
 * Click handler for the pre-register card's action. It first reports an install click, then asks
 * the page's GameDetailPageCallbacks control to show a confirm dialog built from the CTA info,
 * with separate confirm and cancel actions.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.preregister.GamePreRegisterCard;
import com.bytedance.android.livesdk.game.model.GameCTAInfo;

public final class PreRegisterClickListener implements View.OnClickListener {
    public final GamePreRegisterCard card;
    public final GameCTAInfo ctaInfo;

    public PreRegisterClickListener(GamePreRegisterCard gamePreRegisterCard, GameCTAInfo gameCTAInfo) {
        this.card = gamePreRegisterCard;
        this.ctaInfo = gameCTAInfo;
    }

    @Override
    public final void onClick(View view) {
        GameCtaReporter.reportInstallClick(this.card.host, true);
        GameDetailPageCallbacks gameDetailPageCallbacks = this.card.host.getControlFetcher().get(GameDetailPageCallbacks.class);
        // When the host has no such control registered, only the report is sent and no dialog
        // appears.
        if (gameDetailPageCallbacks != null) {
            gameDetailPageCallbacks.showConfirmDialog(new CtaJumpResolver(this.ctaInfo, 0), new CtaConfirmAction(), new CtaCancelAction());
        }
    }
}
