/*
 * Supplies a newly constructed StateViewModel per invoke, so two calls never share an instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NewStateFactoryTwo extends LambdaBase implements Function0 {
    public NewStateFactoryTwo() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new StateViewModel<>();
    }
}
