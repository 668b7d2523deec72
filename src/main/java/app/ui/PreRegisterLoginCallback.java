/*
 * Login check callback for the pre-register card. The first argument is the success flag: on
 * success the card's pending state is cleared, and on failure the second argument is logged as the
 * error.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.preregister.GamePreRegisterCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreRegisterLoginCallback extends LambdaBase implements Function2 {
    public final GamePreRegisterCard card;

    public PreRegisterLoginCallback(GamePreRegisterCard gamePreRegisterCard) {
        super(2);
        this.card = gamePreRegisterCard;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a non-null Boolean, or the cast and unboxing throw.
        if (((Boolean) obj).booleanValue()) {
            this.card.setPending(false);
        } else {
            Logger26.log("GamePreRegisterCard", StringBuilderUtil.asString(StringBuilderUtil.create().append("pre-register checkLogin failed, error = ").append(obj2)));
        }
        return Unit.INSTANCE;
    }
}
