/*
 * LazyFactory2 wrapper around HoraeThreadNiceFactory, read through getValue.
 */
package app.ui;

public final class HoraeThreadNiceHolder {
    public static final DeferredValue2 value = LazyFactory2.create(new HoraeThreadNiceFactory());
}
