/*
 * Click handler that reloads the pre-register card, ignoring the clicked view; it behaves exactly
 * like PreRegisterRefreshClickListener.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.preregister.GamePreRegisterCard;

public final class PreRegisterRetryClickListener implements View.OnClickListener {
    public final GamePreRegisterCard card;

    public PreRegisterRetryClickListener(GamePreRegisterCard gamePreRegisterCard) {
        this.card = gamePreRegisterCard;
    }

    @Override
    public final void onClick(View view) {
        this.card.reload();
    }
}
