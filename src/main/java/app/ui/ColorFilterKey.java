/*
 * A shared key whose get() always returns the same fixed string.
 */
package app.ui;

public final class ColorFilterKey<T> implements LazyProvider2 {
    public static final ColorFilterKey INSTANCE = new ColorFilterKey();

    @Override
    public final Object get() {
        return "colorfilternew";
    }
}
