package app.ui;

import kotlin.LazyThreadSafetyMode;

import kotlin.Lazy;

public final class EglPreInitDisableAbHolder {

    /**
     * Uses LazyThreadSafetyMode.NONE instead of createDefault; keep the mode when copying this holder.
     */
    public static final Lazy lazyValue = LazyFactory2.create(LazyThreadSafetyMode.NONE, new EglPreInitDisableAbFlag());
}
