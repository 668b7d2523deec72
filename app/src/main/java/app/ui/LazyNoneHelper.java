/*
 * Wraps an initializer in a Kotlin Lazy with no locking, so the Lazy must only ever be first read
 * from a single thread.
 */
package app.ui;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class LazyNoneHelper {
    public static final <T> Lazy<T> lazyNoneAlt(Function0<? extends T> function0) {
        // Behaves like LazyNoneFactory.lazyNone, also fixed to LazyThreadSafetyMode.NONE.
        return LazyKt.lazy(LazyThreadSafetyMode.NONE, function0);
    }
}
