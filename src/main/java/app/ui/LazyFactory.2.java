package app.ui;

import kotlin.jvm.functions.Function0;

public final class LazyFactory {
    /**
     * Mode NONE does no locking, so use it from one thread only.
     */
    public static final <T> LazyValue<T> lazy(Function0<? extends T> function0) {
        return LazyCreator.create(LazyMode.NONE, function0);
    }
}
