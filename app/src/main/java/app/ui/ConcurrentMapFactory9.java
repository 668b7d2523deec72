package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

/**
 * Returns a new ConcurrentHashMap on every call, never a shared instance.
 */
public final class ConcurrentMapFactory9 extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return new ConcurrentHashMap<>();
    }

    public ConcurrentMapFactory9() {
        super(0);
    }
}
