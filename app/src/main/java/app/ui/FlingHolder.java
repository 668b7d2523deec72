package app.ui;

import kotlin.Lazy;

public final class FlingHolder {
    /**
     * Backed by FlingEnabled, which is true only when the level is 0.
     */
    public static final Lazy lazyFlingDisabled = LazyFactory2.createLazy(new FlingEnabled());

    public static final Lazy lazyFlingVelocityA = LazyFactory2.createLazy(new FlingVelocityA());
    public static final Lazy lazyFlingVelocityB = LazyFactory2.createLazy(new FlingVelocityB());
}
