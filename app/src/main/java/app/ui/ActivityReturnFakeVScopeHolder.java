package app.ui;

import kotlin.Lazy;

public final class ActivityReturnFakeVScopeHolder {

    /**
     * Default-mode holder; its value is the autoboxed Boolean from the flag.
     */
    public static final Lazy lazyValue = LazyFactory2.createDefault(new ActivityReturnFakeVScopeFlag());
}
