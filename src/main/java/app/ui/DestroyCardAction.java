/*
 * Closes the secondary views of the card registered under a container id. It runs as a no-argument
 * callback that SparkCardBridge.destroyCard posts to the main thread.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.card.lynx.MixSparkCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DestroyCardAction extends LambdaBase implements Function0<Unit> {
    public final String cardId;

    public DestroyCardAction(String str) {
        super(0);
        this.cardId = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        MixPageCard card = CardCache.findCard(this.cardId);
        // If no card is found, or the card is not a MixSparkCard, the call does nothing.
        if (card instanceof MixSparkCard) {
            MixSparkCard mixSparkCard = (MixSparkCard) (!(card instanceof MixSparkCard) ? null : card);
            if (mixSparkCard != null) {
                mixSparkCard.closeSecondSparkView();
            }
        }
        return Unit.INSTANCE;
    }
}
