package app.ui;

public final class AppsflyerResourceOptHolder {

    /**
     * Same createDefault pattern as the other boolean holders in this package.
     */
    public static final DeferredValue2 lazyValue = LazyFactory2.createDefault(new AppsflyerResourceOptFlag());
}
