/*
 * Caches the key_view_safe_check setting after its first read.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class KeyViewSafeCheckHolder {

    public static final Lazy lazyValue = LazyKt.lazy(new KeyViewSafeCheckFlag());
}
