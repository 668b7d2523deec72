/*
 * A no-argument function that creates a fresh base KeyedProvider on each invoke(), never a cached
 * one.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultProviderFactory extends
                                          FunctionReference0Impl implements Function0 {
    public DefaultProviderFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new KeyedProvider();
    }
}
