package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

/**
 * Each invoke returns a new, empty concurrent map.
 */
public final class ConcurrentHashMapFactory extends LambdaBase implements Function0 {
    public ConcurrentHashMapFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ConcurrentHashMap();
    }
}
