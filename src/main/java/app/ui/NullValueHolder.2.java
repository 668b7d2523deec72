/*
 * Holder with no value. Every instance equals every other and returns one fixed hash code, which
 * keeps equals and hashCode consistent.
 */
package app.ui;

public final class NullValueHolder<T> extends LazyValueHolder<T> {
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof NullValueHolder;
    }

    @Override
    public final int hashCode() {
        return 2001303836;
    }
}
