package app.ui;

import kotlin.Lazy;

public final class PitayaRestructInitHolder {

    /**
     * Default-mode deferred Boolean for pitaya_restruct_init.
     */
    public static final Lazy lazyValue = LazyFactory2.createDefault(new PitayaRestructInitFlag());
}
