/*
 * One-argument state mapper: it takes a GameIntroAssemState and returns a copy whose first field
 * is the card model of the captured view model.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.common.model.GameInfoCardModel;
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.gameintro.GameIntroViewModel;

import kotlin.jvm.functions.Function1;

public final class GameInfoCardMapper extends LambdaBase implements Function1 {
    public final GameIntroViewModel model;

    public GameInfoCardMapper(GameIntroViewModel gameIntroViewModel) {
        super(1);
        model = gameIntroViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // In Kotlin's copy$default, mask 2 marks the second argument as defaulted, so the null is
        // ignored and that field keeps the input's value; a non-GameIntroAssemState input makes
        // the cast throw.
        return GameIntroAssemState.copy$default((GameIntroAssemState) obj, (GameInfoCardModel) model.cardModel, null, 2);
    }
}
