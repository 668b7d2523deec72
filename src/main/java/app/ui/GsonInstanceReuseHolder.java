/*
 * Deferred wrapper around GsonInstanceReuseFactory created by LazyFactory2; read through getValue.
 */
package app.ui;

public final class GsonInstanceReuseHolder {
    public static final DeferredValue2 value = LazyFactory2.create(new GsonInstanceReuseFactory());
}
