package app.ui;

import kotlin.Lazy;

public final class LazyDefaultHolder {
    /**
     * Held per instance, so each holder gets its own deferred value.
     */
    public final Lazy defaultValue = LazyFactory2.create(new DefaultConfigValue());

}
