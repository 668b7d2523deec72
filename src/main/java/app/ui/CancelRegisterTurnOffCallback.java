/*
 * Dialog button action that closes the dialog, reports a pre-register click tagged
 * "double_check_cancel_register" and "turn_off" on the card's mix context, and then calls
 * register(true) on the card.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.gameintro.GameProfileIntroCard;

public final class CancelRegisterTurnOffCallback implements DialogAction4 {
    public final GameProfileIntroCard card;

    public CancelRegisterTurnOffCallback(GameProfileIntroCard card) {
        this.card = card;
    }

    @Override
    public final void onClick(LiveDialog dialog) {
        dialog.dismiss();
        // Cancel-register CTA: "turn_off" branch
        GameCtaReporter.reportPreRegisterClick(
                this.card.mixContext,
                "double_check_cancel_register",
                "turn_off",
                EventExtras.defaultExtras());
        // This call comes last, after both the dismissal and the report.
        this.card.register(true);
    }
}
