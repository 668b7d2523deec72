package app.ui;

import kotlin.Lazy;

public final class MotaDowngradeTaskHolder {

    /**
     * Default-mode holder; cast the value to Boolean before unboxing.
     */
    public static final Lazy lazyValue = LazyFactory2.createDefault(new MotaDowngradeTaskFlag());
}
