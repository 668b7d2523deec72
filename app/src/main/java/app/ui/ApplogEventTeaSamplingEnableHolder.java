package app.ui;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.Lazy;

public final class ApplogEventTeaSamplingEnableHolder {

    /**
     * Default-mode holder; unlike some holders here, no LazyThreadSafetyMode is passed.
     */
    public static final Lazy lazyValue = LazyKt.lazy(new ApplogEventTeaSamplingEnableFlag());
}
