package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

/**
 * Returns a new ConcurrentHashMap on each invoke; backs CardCache's lazy map.
 */
public final class MapFactory2 extends LambdaBase implements Function0 {
    public MapFactory2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ConcurrentHashMap();
    }
}
