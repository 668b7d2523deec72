/*
 * Receives a boolean and, for the list [1, 2] with value 8192, enables the HIGH_PRIORITY_SLOT slot
 * on true and disables it on false.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HighPrioritySlotAction extends LambdaBase implements Function1 {


    public HighPrioritySlotAction() {
        super(1);
    }


    @Override
    public final Object invoke(Object enabled) {
        if ((Boolean) enabled) {
            CardSlotManager.enable(ListUtils16.listOf(new Integer[]{1, 2}), 8192, CardSlotKey.HIGH_PRIORITY_SLOT);
        } else {
            CardSlotManager.disable(ListUtils16.listOf(new Integer[]{1, 2}), 8192, CardSlotKey.HIGH_PRIORITY_SLOT);
        }
        return Unit.INSTANCE;
    }
}
