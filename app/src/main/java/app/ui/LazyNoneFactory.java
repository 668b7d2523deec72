package app.ui;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class LazyNoneFactory {
    public static final <T> Lazy<T> lazyNone(Function0<? extends T> function0) {
        // Always uses LazyThreadSafetyMode.NONE, whatever mode LazyFactory4 picks from the SDK level.
        return LazyFactory2.create(LazyThreadSafetyMode.NONE, function0);
    }
}
