/*
 * Returns a fresh StateViewModel each time it is invoked, with no caching between calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NewStateFactoryThree extends LambdaBase implements Function0 {
    public NewStateFactoryThree() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new StateViewModel<>();
    }
}
