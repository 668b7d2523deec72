/*
 * Click handler that reloads the pre-register card, ignoring the clicked view; it behaves exactly
 * like PreRegisterRetryClickListener.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.preregister.GamePreRegisterCard;

public final class PreRegisterRefreshClickListener implements View.OnClickListener {
    public final GamePreRegisterCard card;

    public PreRegisterRefreshClickListener(GamePreRegisterCard gamePreRegisterCard) {
        this.card = gamePreRegisterCard;
    }

    @Override
    public final void onClick(View view) {
        this.card.reload();
    }
}
