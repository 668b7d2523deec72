/*
 * Groups two deferred values from LazyFactory2.createLazy: a flag value and a strategy evaluation
 * that is computed on demand.
 */
package app.ui;

public final class FlagsHolder2 {
    public static final DeferredValue2 FLAGS = LazyFactory2.createLazy(new FlagsValueInitializer());

    public static final DeferredValue2 EVALUATION = LazyFactory2.createLazy(new FlagsLazyInitializer());
}
