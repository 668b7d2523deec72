package app.ui;

import kotlin.Lazy;

public final class ProfileFlags {

    public static final Lazy profileVersionLazy = LazyFactory2.lazyOf(new ProfileVersionReader());
    /**
     * profileCheckLazy reads profileVersionLazy through ProfileVersionCheck.
     */
    public static final Lazy profileCheckLazy = LazyFactory2.lazyOf(new ProfileVersionCheck());
}
