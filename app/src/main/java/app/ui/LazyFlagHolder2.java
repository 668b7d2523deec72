/*
 * Computes the ApplogEnablePriorityProvider result once, on first access, and caches it.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LazyFlagHolder2 {

    public static final Lazy lazyValue = LazyKt.lazy(new ApplogEnablePriorityProvider());
}
