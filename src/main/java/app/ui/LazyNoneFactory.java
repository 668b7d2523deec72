package app.ui;

import kotlin.jvm.functions.Function0;

public final class LazyNoneFactory {
    public static final <T> DeferredValue2<T> lazyNone(Function0<? extends T> function0) {
        // Always uses LazyMode.NONE, whatever mode LazyFactory4 picks from the SDK level.
        return LazyFactory2.create(LazyMode.NONE, function0);
    }
}
