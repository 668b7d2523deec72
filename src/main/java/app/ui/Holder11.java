package app.ui;

/**
 * Mutable box; the value starts null until set.
 */
public final class Holder11<T> {

    public T value = null;
}
