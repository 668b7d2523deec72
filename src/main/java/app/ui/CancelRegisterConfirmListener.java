/*
 * Confirm action of the cancel-registration double-check dialog. It dismisses the dialog, reports
 * a turn_off click under double_check_cancel_register with empty extra params, then sets the
 * pre-register card's pending state to true.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.preregister.GamePreRegisterCard;

public final class CancelRegisterConfirmListener implements DialogAction4 {
    public final GamePreRegisterCard card;

    public CancelRegisterConfirmListener(GamePreRegisterCard gamePreRegisterCard) {
        this.card = gamePreRegisterCard;
    }

    @Override
    public final void onAction(LiveDialog liveDialog) {
        liveDialog.dismiss();
        GameCtaReporter.reportPreRegisterClick(this.card.host, "double_check_cancel_register", "turn_off", EmptyMaps.emptyMap());
        this.card.setPending(true);
    }
}
