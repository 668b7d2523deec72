package app.ui;

import kotlin.Lazy;

public final class LazyHolder95 {
    /**
     * Holds a Lazy built by LazyFactory2 around an EmptyMarkerC19 instance.
     */
    public static final Lazy lazyValue = LazyFactory2.createLazy(new EmptyMarkerC19());
}
