/*
 * Kotlin no-argument function that asks the card for a feed with false, then posts a
 * GameLiveCardRetryViewTask against the loading container, which hides that container when it
 * runs.
 */
package app.ui;

import android.view.ViewGroup;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.live.GameLiveCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GameLiveCardRetryAction extends LambdaBase implements Function0 {
    public final GameLiveCard card;

    public GameLiveCardRetryAction(GameLiveCard card) {
        super(0);
        this.card = card;
    }

    @Override
    public final Object invoke() {
        this.card.requestFeed(false);
        GameLiveCard card = this.card;
        ViewGroup viewGroup = card.loadingContainer;
        // With no loading container nothing is posted, but the feed request above has still been
        // made.
        if (viewGroup != null) {
            ViewJsonUtils.post(viewGroup, new GameLiveCardRetryViewTask(card));
        }
        return Unit.INSTANCE;
    }
}
