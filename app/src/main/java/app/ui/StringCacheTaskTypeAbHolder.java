package app.ui;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.Lazy;

public final class StringCacheTaskTypeAbHolder {

    /**
     * Uses LazyThreadSafetyMode.NONE; keep the explicit mode when editing this holder.
     */
    public static final Lazy lazyValue = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StringCacheTaskTypeAbFlag());
}
