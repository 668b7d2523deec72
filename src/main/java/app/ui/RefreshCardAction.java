/*
 * Main-thread callback posted by SparkCardBridge.refreshCard. It runs hideCard on the held
 * MixSparkCard and nothing else.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.card.lynx.MixSparkCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshCardAction extends LambdaBase implements Function0<Unit> {
    public final MixSparkCard card;

    public RefreshCardAction(MixSparkCard mixSparkCard) {
        super(0);
        this.card = mixSparkCard;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        this.card.hideCard();
        return Unit.INSTANCE;
    }
}
