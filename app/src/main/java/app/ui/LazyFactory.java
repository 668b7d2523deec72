package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class LazyFactory {
    /**
     * Passes the initializer to LazyKt.lazy with LazyMode.NONE.
     */
    public static final <T> Lazy<T> createLazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
    }

    /**
     * Mode NONE does no locking, so use it from one thread only.
     */
    public static final <T> Lazy<T> lazy(Function0<? extends T> function0) {
        return LazyCreator.create(LazyThreadSafetyMode.NONE, function0);
    }

    public static final <T> Lazy<T> createValue(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static final <T> Lazy<T> create(Function0<? extends T> initializer) {
        return createValue(initializer);
    }

    public static final <T> Lazy<T> createWithMode(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }
}
