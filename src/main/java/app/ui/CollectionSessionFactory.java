/*
 * No-argument function whose invoke returns whatever CollectionSessionProvider.create returns; it
 * can be passed wherever a Function0 is expected.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CollectionSessionFactory extends LambdaBase implements Function0 {
    public CollectionSessionFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        DeferredValue2<Logger23> deferredLogger = LoggerRegistry.LOGGER;
        return CollectionSessionProvider.create();
    }
}
