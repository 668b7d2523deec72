/*
 * A zero-argument function that, when invoked, passes its two stored integers in constructor order
 * to EditPageSaveLocalController.updateCounts and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IntPairInvokeAction extends LambdaBase implements Function0 {
    public final int firstValue;
    public final int secondValue;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        EditPageSaveLocalController.updateCounts(this.firstValue, this.secondValue);
        return Unit.INSTANCE;
    }

    public IntPairInvokeAction(int i, int i2) {
        super(0);
        this.firstValue = i;
        this.secondValue = i2;
    }
}
