package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Acts only on true, hiding slot 1 with reason REPLACED and a null third argument. A false value
 * does nothing.
 */
public final class ReplacedCardCallback extends LambdaBase implements Function1 {
    public ReplacedCardCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        if ((Boolean) obj) {
            CardSlotManager.hideWithReason(1, CardHideReason.REPLACED, null);
        }
        return Unit.INSTANCE;
    }
}
