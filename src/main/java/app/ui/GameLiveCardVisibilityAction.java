/*
 * Kotlin no-argument function that requests a feed with true, but only while the card's
 * loadMoreEnabled flag is set; otherwise it does nothing and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.live.GameLiveCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GameLiveCardVisibilityAction extends LambdaBase implements Function0 {
    public final GameLiveCard card;

    public GameLiveCardVisibilityAction(GameLiveCard card) {
        super(0);
        this.card = card;
    }

    @Override
    public final Object invoke() {
        if (this.card.loadMoreEnabled) {
            this.card.requestFeed(true);
        }
        return Unit.INSTANCE;
    }
}
