/*
 * Receives a boolean and, for the list [1, 2] with value 32, enables the OTHER_POLL slot on true
 * and disables it on false.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OtherPollAction extends LambdaBase implements Function1 {


    public OtherPollAction() {
        super(1);
    }


    @Override
    public final Object invoke(Object enabled) {
        if ((Boolean) enabled) {
            CardSlotManager.enable(ListUtils16.listOf(new Integer[]{1, 2}), 32, CardSlotKey.OTHER_POLL);
        } else {
            CardSlotManager.disable(ListUtils16.listOf(new Integer[]{1, 2}), 32, CardSlotKey.OTHER_POLL);
        }
        return Unit.INSTANCE;
    }
}
