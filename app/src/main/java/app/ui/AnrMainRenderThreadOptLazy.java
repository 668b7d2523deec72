package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AnrMainRenderThreadOptLazy {
    /**
     * Wraps the factory in Lazy; the setting itself is read only inside the factory's
     * invoke.
     */
    public static final Lazy value = LazyKt.lazy(new AnrMainRenderThreadOptFactory());
}
