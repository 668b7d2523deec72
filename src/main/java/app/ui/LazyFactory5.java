package app.ui;

import kotlin.jvm.functions.Function0;

public final class LazyFactory5 {

    public static LazyValue lazy(Function0 initializer) {
        // Returns a raw LazyValue, so callers cast the value they read.
        return new LazyValue<>(initializer, null);
    }
}
