package app.ui;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.Lazy;

public final class CxfJitTrimmapsHolder {

    /**
     * Default-mode holder, unlike the neighbouring JIT holders that pass LazyThreadSafetyMode.NONE.
     */
    public static final Lazy lazyValue = LazyKt.lazy(new CxfJitTrimmapsFlag());
}
