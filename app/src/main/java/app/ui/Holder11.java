package app.ui;

/**
 * Mutable box; the value starts null until set.
 */
public final class Holder11<T> {

    public T value = null;

    /**
     * A compile-time constant, so callers inline 0; changing it means recompiling them.
     */
    public static final int CONST_VALUE = 0;
}
