/*
 * Lazily caches the clear_mode_live_swipe_opt Boolean, computing it on the first getValue.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ClearModeLiveSwipeOptHolder {
    public static final Lazy value = LazyKt.lazy(new ClearModeLiveSwipeOptSupplier());
}
