/*
 * Zero-argument function that calls MutexFactory.create on each invoke and returns the result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LazyProviderOne extends LambdaBase implements Function0 {
    public LazyProviderOne() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return MutexFactory.create();
    }
}
