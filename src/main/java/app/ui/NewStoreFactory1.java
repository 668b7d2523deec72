/*
 * Creates a new StateViewModel on each invoke, so no instance is shared between calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NewStoreFactory1 extends LambdaBase implements Function0 {
    public NewStoreFactory1() {
        super(0);
    }
    @Override
    public Object invoke() {
        return new StateViewModel<>();
    }
}
