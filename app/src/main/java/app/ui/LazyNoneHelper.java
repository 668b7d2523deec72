package app.ui;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class LazyNoneHelper {
    public static final <T> Lazy<T> lazyNoneAlt(Function0<? extends T> function0) {
        // Behaves like LazyNoneFactory.lazyNone, also fixed to LazyThreadSafetyMode.NONE.
        return LazyFactory2.create(LazyThreadSafetyMode.NONE, function0);
    }
}
