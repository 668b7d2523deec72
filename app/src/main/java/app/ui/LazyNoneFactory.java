package app.ui;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class LazyNoneFactory {
    public static final <T> Lazy<T> lazyNone(Function0<? extends T> function0) {
        // Always uses LazyThreadSafetyMode.NONE, whatever mode LazyFactory4 picks from the SDK level.
        return LazyKt.lazy(LazyThreadSafetyMode.NONE, function0);
    }
}
