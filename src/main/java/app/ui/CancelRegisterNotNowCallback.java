/*
 * Dialog button action that closes the dialog and then reports a pre-register click on the card's
 * mix context, tagged "double_check_cancel_register" and "not_now". It does not call register on
 * the card.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.gameintro.GameProfileIntroCard;

public final class CancelRegisterNotNowCallback implements DialogAction4 {
    public final GameProfileIntroCard card;

    public CancelRegisterNotNowCallback(GameProfileIntroCard card) {
        this.card = card;
    }

    @Override
    public final void onClick(LiveDialog dialog) {
        // The dialog is dismissed before reporting, so it is already closed if the report call
        // throws.
        dialog.dismiss();
        // Cancel-register CTA: "not_now" branch
        GameCtaReporter.reportPreRegisterClick(
                this.card.mixContext,
                "double_check_cancel_register",
                "not_now",
                EventExtras.defaultExtras());
    }
}
