package app.ui;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.Lazy;

public final class EglPreInitDisableAbHolder {

    /**
     * Uses LazyThreadSafetyMode.NONE instead of createDefault; keep the mode when copying this holder.
     */
    public static final Lazy lazyValue = LazyKt.lazy(LazyThreadSafetyMode.NONE, new EglPreInitDisableAbFlag());
}
