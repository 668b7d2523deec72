/*
 * Zero-argument function that reads the spark card's lazily computed performance string and builds
 * a pin-card URI from it with PinCardUriBuilder.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.card.lynx.MixSparkCard;

import kotlin.jvm.functions.Function0;

public final class CardDataProvider extends LambdaBase implements Function0 {
    public final MixSparkCard card;

    public CardDataProvider(MixSparkCard sparkCard) {
        super(0);
        card = sparkCard;
    }

    @Override
    public final Object invoke() {
        // The first call forces performanceLazy; its value must be a String or the cast throws.
        return PinCardUriBuilder.buildFromUri((String) card.performanceLazy.getValue());
    }
}
