package app.ui;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a new, unsynchronized HashMap on every call.
 */
public final class HashMapFactory extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return new HashMap<>();
    }

    public HashMapFactory() {
        super(0);
    }
}
