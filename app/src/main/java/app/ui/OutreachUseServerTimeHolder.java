package app.ui;

import kotlin.LazyThreadSafetyMode;

import kotlin.Lazy;

public final class OutreachUseServerTimeHolder {

    /**
     * Among these holders, only this one uses LazyThreadSafetyMode.SYNCHRONIZED; keep it when refactoring.
     */
    public static final Lazy lazyValue = LazyFactory2.create(LazyThreadSafetyMode.SYNCHRONIZED, new OutreachUseServerTimeFlag());
}
