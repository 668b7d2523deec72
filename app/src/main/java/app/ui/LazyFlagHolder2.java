package app.ui;

import kotlin.Lazy;

public final class LazyFlagHolder2 {

    /**
     * Holds the ApplogEnablePriorityProvider result behind createDefault, the mode most holders
     * here use.
     */
    public static final Lazy lazyValue = LazyFactory2.createDefault(new ApplogEnablePriorityProvider());
}
