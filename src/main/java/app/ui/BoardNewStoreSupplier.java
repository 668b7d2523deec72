/*
 * Creates and returns a new StateViewModel per invoke, and holds no state of its own.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BoardNewStoreSupplier extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new StateViewModel();
    }

    public BoardNewStoreSupplier() {
        super(0);
    }
}
