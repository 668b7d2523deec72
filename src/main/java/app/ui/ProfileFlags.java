package app.ui;

public final class ProfileFlags {

    public static final DeferredValue2 profileVersionLazy = LazyFactory2.lazyOf(new ProfileVersionReader());
    /**
     * profileCheckLazy reads profileVersionLazy through ProfileVersionCheck.
     */
    public static final DeferredValue2 profileCheckLazy = LazyFactory2.lazyOf(new ProfileVersionCheck());
}
