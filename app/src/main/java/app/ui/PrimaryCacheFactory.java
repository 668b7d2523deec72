package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class PrimaryCacheFactory extends LambdaBase<Object> implements Function0<Object> {
    public PrimaryCacheFactory() {
        super(0);
    }

    /**
     * Each call returns a new, empty concurrent map, so no two delegates share one.
     */
    @Override
    public final Object invoke() {
        return new ConcurrentHashMap();
    }
}
