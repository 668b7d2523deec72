package app.ui;

public final class LazyDefaultHolder {
    /**
     * Held per instance, so each holder gets its own deferred value.
     */
    public final DeferredValue2 defaultValue = LazyFactory2.create(new DefaultConfigValue());

}
