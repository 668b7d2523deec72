/*
 * A zero-argument factory that builds a fresh StateViewModel on every call and never reuses one.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NewStateLambda2 extends LambdaBase implements Function0 {
    public NewStateLambda2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new StateViewModel();
    }
}
