package app.ui;

public final class AnrMainRenderThreadOptLazy {
    /**
     * Wraps the factory in DeferredValue2; the setting itself is read only inside the factory's
     * invoke.
     */
    public static final DeferredValue2 value = LazyFactory2.create(new AnrMainRenderThreadOptFactory());
}
