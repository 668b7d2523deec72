package app.ui;

import kotlin.jvm.functions.Function0;

public final class LazyNoneHelper {
    public static final <T> DeferredValue2<T> lazyNoneAlt(Function0<? extends T> function0) {
        // Behaves like LazyNoneFactory.lazyNone, also fixed to LazyMode.NONE.
        return LazyFactory2.create(LazyMode.NONE, function0);
    }
}
