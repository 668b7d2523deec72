/*
 * Zero-argument function that builds a new, empty MixDataStore each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DataStoreFactory extends LambdaBase implements Function0 {
    public DataStoreFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MixDataStore();
    }
}
