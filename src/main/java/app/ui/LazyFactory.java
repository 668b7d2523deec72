package app.ui;

import kotlin.jvm.functions.Function0;

public final class LazyFactory {

    /**
     * Passes the initializer to LazyFactory2 with LazyMode.NONE.
     */
    public static final <T> DeferredValue2<T> createLazy(Function0<? extends T> initializer) {
        return LazyFactory2.create(LazyMode.NONE, initializer);
    }
}
