/*
 * Holds three lazies over the same fling-velocity setting: a level-is-zero flag and two
 * velocity-factor tables.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FlingHolder {
    public static final Lazy lazyFlingDisabled = LazyKt.lazy(new FlingEnabled());

    public static final Lazy lazyFlingVelocityA = LazyKt.lazy(new FlingVelocityA());
    public static final Lazy lazyFlingVelocityB = LazyKt.lazy(new FlingVelocityB());
}
