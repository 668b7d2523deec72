package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a new ConcurrentHashMap on every call, which allows concurrent access without an
 * outside lock.
 */
public final class ConcurrentMapFactory extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return new ConcurrentHashMap<>();
    }

    public ConcurrentMapFactory() {
        super(0);
    }
}
