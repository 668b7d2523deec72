package app.ui;

import kotlin.Lazy;

public final class FirstOnLayoutConfigHolder {
    /**
     * The flag is read by FirstOnLayoutConfigFactory when this deferred value is resolved.
     */
    public static final Lazy config = LazyFactory2.lazy(new FirstOnLayoutConfigFactory());
}
