package app.ui;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.Lazy;

public final class OutreachUseServerTimeHolder {

    /**
     * Among these holders, only this one uses LazyThreadSafetyMode.SYNCHRONIZED; keep it when refactoring.
     */
    public static final Lazy lazyValue = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new OutreachUseServerTimeFlag());
}
