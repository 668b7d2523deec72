package app.ui;

import kotlin.LazyThreadSafetyMode;

import kotlin.Lazy;

public final class ApplogEventTeaSamplingEnableHolder {

    /**
     * Default-mode holder; unlike some holders here, no LazyThreadSafetyMode is passed.
     */
    public static final Lazy lazyValue = LazyFactory2.createDefault(new ApplogEventTeaSamplingEnableFlag());
}
