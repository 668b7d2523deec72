package app.ui;

import kotlin.Lazy;

public final class AgBlockingFlag {
    /**
     * There is no accessor here. The integer is read directly from switchValue.
     */
    public static final Lazy<Integer> switchValue = LazyFactory2.lazy(new AgBlockingSwitchProvider());
}
