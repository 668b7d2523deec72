/*
 * Receives a boolean and, for the list [1, 2] with value 16384, enables the HIGH_PRIORITY_TOOLTIP
 * slot on true and disables it on false.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HighPriorityTooltipAction extends LambdaBase implements Function1 {


    public HighPriorityTooltipAction() {
        super(1);
    }


    @Override
    public final Object invoke(Object enabled) {
        if ((Boolean) enabled) {
            CardSlotManager.enable(ListUtils16.listOf(new Integer[]{1, 2}), 16384, CardSlotKey.HIGH_PRIORITY_TOOLTIP);
        } else {
            CardSlotManager.disable(ListUtils16.listOf(new Integer[]{1, 2}), 16384, CardSlotKey.HIGH_PRIORITY_TOOLTIP);
        }
        return Unit.INSTANCE;
    }
}
