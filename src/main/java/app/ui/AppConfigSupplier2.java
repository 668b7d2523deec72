/*
 * A zero-argument function that returns, boxed, whether the shared strategy reports itself as
 * listed, read again on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AppConfigSupplier2 extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return COEUtilStrategy.get().isStrategyListed();
    }

    public AppConfigSupplier2() {
        super(0);
    }
}
