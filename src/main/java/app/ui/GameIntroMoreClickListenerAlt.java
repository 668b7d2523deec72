/*
 * Click handler that ignores the clicked view and sends each click straight to openJumpLink on the
 * held game intro card, without reporting anything.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.gameintro.GameProfileIntroCard;

public final class GameIntroMoreClickListenerAlt implements View.OnClickListener {
    public final GameProfileIntroCard card;

    public GameIntroMoreClickListenerAlt(GameProfileIntroCard card) {
        this.card = card;
    }

    @Override
    public final void onClick(View view) {
        this.card.openJumpLink();
    }
}
