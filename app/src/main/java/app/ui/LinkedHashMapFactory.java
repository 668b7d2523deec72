package app.ui;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

/**
 * Each call returns a new, empty map that keeps insertion order.
 */
public final class LinkedHashMapFactory extends LambdaBase implements Function0 {
    public LinkedHashMapFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LinkedHashMap<>();
    }
}
