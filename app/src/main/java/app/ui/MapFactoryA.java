package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class MapFactoryA extends LambdaBase implements Function0 {
    public MapFactoryA() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Returns a fresh map for a lazy registry value.
        return new ConcurrentHashMap<>();
    }
}
