package app.ui;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

/**
 * Returns a new, empty, insertion-ordered LinkedHashMap on every call.
 */
public final class LinkedMapFactory extends LambdaBase implements Function0 {
    public LinkedMapFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LinkedHashMap();
    }
}
