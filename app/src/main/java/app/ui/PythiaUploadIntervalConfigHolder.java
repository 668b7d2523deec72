package app.ui;

import kotlin.Lazy;

public final class PythiaUploadIntervalConfigHolder {

    /**
     * Holds a boxed Long; unbox it through Number, not Boolean.
     */
    public static final Lazy lazyValue = LazyFactory2.createDefault(new PythiaUploadIntervalConfigFlag());
}
