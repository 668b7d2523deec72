/*
 * Function0 that asks its StateFactory for a state on each invoke and wraps that state in a new
 * ExternalStateCache.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ExternalStateCacheFactory extends LambdaBase implements Function0 {
    public final StateFactory<ParamsState<Object>> $factory;

    public ExternalStateCacheFactory(StateFactory<ParamsState<Object>> stateFactory) {
        super(0);
        this.$factory = stateFactory;
    }

    @Override
    public final Object invoke() {
        return new ExternalStateCache(this.$factory.createState());
    }
}
