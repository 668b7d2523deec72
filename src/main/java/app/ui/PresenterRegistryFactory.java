/*
 * No-argument function object that builds a new PresenterRegistry2 each time it is invoked,
 * reading the card's hostView at call time rather than at construction.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.video.detailpage.VideoFeedCard;

import kotlin.jvm.functions.Function0;

public final class PresenterRegistryFactory extends LambdaBase implements Function0 {
    public final VideoFeedCard card;

    public PresenterRegistryFactory(VideoFeedCard videoFeedCard) {
        super(0);
        this.card = videoFeedCard;
    }

    @Override
    public final Object invoke() {
        return new PresenterRegistry2(card.hostView);
    }
}
