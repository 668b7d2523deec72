/*
 * Bound function reference to MixSparkCard.refreshLynxData: invoking it calls that method on the
 * receiver passed to the constructor and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.card.lynx.MixSparkCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MixSparkCardRefreshFunction extends FunctionReferenceBase implements Function0 {
    public MixSparkCardRefreshFunction(AbsBaseMixCard absBaseMixCard) {
        super(0, absBaseMixCard, MixSparkCard.class, "refreshLynxData", "refreshLynxData()V", 0);
    }

    @Override
    public final Object invoke() {
        ((MixSparkCard) this.receiver).refreshLynxData();
        return Unit.INSTANCE;
    }
}
