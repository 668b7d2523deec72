/*
 * Receives a boolean and, for the list [1, 2] with value 1, enables the EC slot on true and
 * disables it on false.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EcAction extends LambdaBase implements Function1 {


    public EcAction() {
        super(1);
    }


    @Override
    public final Object invoke(Object enabled) {
        if ((Boolean) enabled) {
            CardSlotManager.enable(ListUtils16.listOf(new Integer[]{1, 2}), 1, CardSlotKey.EC);
        } else {
            CardSlotManager.disable(ListUtils16.listOf(new Integer[]{1, 2}), 1, CardSlotKey.EC);
        }
        return Unit.INSTANCE;
    }
}
