package app.ui;

import kotlin.Lazy;

public final class SkipPickStoreAbtestsHolder {

    /**
     * Default-mode deferred Boolean for skip_pick_store_abtests.
     */
    public static final Lazy lazyValue = LazyFactory2.createDefault(new SkipPickStoreAbtestsFlag());
}
