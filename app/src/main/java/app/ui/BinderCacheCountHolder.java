/*
 * Kotlin Lazy that runs BinderCacheCountFactory on first getValue, then keeps the result.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class BinderCacheCountHolder {
    public static final Lazy value = LazyKt.lazy(new BinderCacheCountFactory());
}
