/*
 * Creates a new StateViewModel on each invoke, so no instance is shared between calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NewStoreFactory2 extends LambdaBase implements Function0 {
    public NewStoreFactory2() {
        super(0);
    }
    @Override
    public Object invoke() {
        return new StateViewModel<>();
    }
}
