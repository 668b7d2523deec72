package app.ui;

import kotlin.Lazy;

public final class AnrMainRenderThreadOptLazy {
    /**
     * Wraps the factory in Lazy; the setting itself is read only inside the factory's
     * invoke.
     */
    public static final Lazy value = LazyFactory2.create(new AnrMainRenderThreadOptFactory());
}
