/*
 * Function1 that ignores its argument and returns the DataSource2 captured at construction on
 * every call.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ConstantProviderLambdaB extends LambdaBase implements Function1 {

    public final DataSource2 source;

    public ConstantProviderLambdaB(final DataSource2 source) {
        // Arity 1 matches Function1's single-argument invoke.
        super(1);
        this.source = source;
    }

    @Override
    public final Object invoke(final Object key) {
        return this.source;
    }
}
