package app.ui;

public final class FlingHolder {
    /**
     * Backed by FlingEnabled, which is true only when the level is 0.
     */
    public static final DeferredValue2 lazyFlingDisabled = LazyFactory2.createLazy(new FlingEnabled());

    public static final DeferredValue2 lazyFlingVelocityA = LazyFactory2.createLazy(new FlingVelocityA());
    public static final DeferredValue2 lazyFlingVelocityB = LazyFactory2.createLazy(new FlingVelocityB());
}
