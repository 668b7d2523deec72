/*
 * Supplies a fresh StateViewModel each time it is invoked; no instance is kept.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BoardNewStoreInitializer extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new StateViewModel();
    }

    public BoardNewStoreInitializer() {
        super(0);
    }
}
