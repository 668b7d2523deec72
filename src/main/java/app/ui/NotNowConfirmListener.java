/*
 * Not-now action of the cancel-registration double-check dialog. It dismisses the dialog and
 * reports a not_now click with empty extra params, and it leaves the card's pending state
 * unchanged, unlike CancelRegisterConfirmListener.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.preregister.GamePreRegisterCard;

public final class NotNowConfirmListener implements DialogAction4 {
    public final GamePreRegisterCard card;

    public NotNowConfirmListener(GamePreRegisterCard gamePreRegisterCard) {
        this.card = gamePreRegisterCard;
    }

    @Override
    public final void onAction(LiveDialog liveDialog) {
        liveDialog.dismiss();
        GameCtaReporter.reportPreRegisterClick(this.card.host, "double_check_cancel_register", "not_now", EmptyMaps.emptyMap());
    }
}
