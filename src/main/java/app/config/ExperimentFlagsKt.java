/*
 * Exposes four boolean switches as static methods, each backed by a DeferredValue2 that
 * LazyFactory2.lazyOf builds from its own provider once, when the class is initialized. Callers
 * use only the is...Enabled methods, which read the deferred value and unbox it.
 */
package app.config;

import app.ui.DeferredValue2;
import common.LazyFactory2;
import common.QuaternaryFlagProvider;
import common.SecondaryFlagProvider;
import app.ui.StudioEventOptimizeProvider;
import common.TertiaryFlagProvider;

/**
 * Lazily evaluated boolean flags.
 */
public final class ExperimentFlagsKt {
    public static final ExperimentFlagsKt INSTANCE = new ExperimentFlagsKt();
    public static final DeferredValue2 primaryFlag = LazyFactory2.lazyOf(new StudioEventOptimizeProvider());
    public static final DeferredValue2 secondaryFlag = LazyFactory2.lazyOf(new SecondaryFlagProvider());
    public static final DeferredValue2 tertiaryFlag = LazyFactory2.lazyOf(new TertiaryFlagProvider());
    public static final DeferredValue2 quaternaryFlag = LazyFactory2.lazyOf(new QuaternaryFlagProvider());

    /**
     * Casts getValue to Boolean and unboxes it, so a non-Boolean value throws ClassCastException
     * and a null one throws NullPointerException; the other three readers behave the same way.
     */
    public static final boolean isPrimaryEnabled() {
        return ((Boolean) primaryFlag.getValue()).booleanValue();
    }

    public static final boolean isPrimaryDisabled() {
        return !isPrimaryEnabled();
    }

    public static final boolean isSecondaryEnabled() {
        return ((Boolean) secondaryFlag.getValue()).booleanValue();
    }

    public static final boolean isTertiaryEnabled() {
        return ((Boolean) tertiaryFlag.getValue()).booleanValue();
    }

    public static final boolean isQuaternaryEnabled() {
        return ((Boolean) quaternaryFlag.getValue()).booleanValue();
    }
}
