/*
 * Receives a boolean and, for the list [1, 2] with value 16, enables the CUSTOM_POLL slot on true
 * and disables it on false.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CustomPollAction extends LambdaBase implements Function1 {


    public CustomPollAction() {
        super(1);
    }


    @Override
    public final Object invoke(Object enabled) {
        if ((Boolean) enabled) {
            CardSlotManager.enable(ListUtils16.listOf(new Integer[]{1, 2}), 16, CardSlotKey.CUSTOM_POLL);
        } else {
            CardSlotManager.disable(ListUtils16.listOf(new Integer[]{1, 2}), 16, CardSlotKey.CUSTOM_POLL);
        }
        return Unit.INSTANCE;
    }
}
