/*
 * LazyFactory2 wrapper around NxRewordOpenLogFactory; callers read it through getValue.
 */
package app.ui;

public final class NxRewordOpenLogHolder {
    public static final DeferredValue2 value = LazyFactory2.create(new NxRewordOpenLogFactory());
}
