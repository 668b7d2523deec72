package app.ui;

import kotlin.Lazy;

public final class AppsflyerResourceOptHolder {

    /**
     * Same createDefault pattern as the other boolean holders in this package.
     */
    public static final Lazy lazyValue = LazyFactory2.createDefault(new AppsflyerResourceOptFlag());
}
