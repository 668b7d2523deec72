/*
 * No-argument factory that returns a brand-new StateViewModel on every invoke, never a shared one.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BoardNewStoreFactory extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new StateViewModel();
    }

    public BoardNewStoreFactory() {
        super(0);
    }
}
