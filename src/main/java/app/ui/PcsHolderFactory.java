/*
 * Returns a new PcsOperatorHolder on every call, each with its own operator.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PcsHolderFactory extends LambdaBase implements Function0 {
    public PcsHolderFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new PcsOperatorHolder();
    }
}
