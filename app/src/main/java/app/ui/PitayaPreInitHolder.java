package app.ui;

import kotlin.Lazy;

public final class PitayaPreInitHolder {

    /**
     * Default-mode holder; keep it distinct from PitayaRestructInitHolder.
     */
    public static final Lazy lazyValue = LazyFactory2.createDefault(new PitayaPreInitFlag());
}
