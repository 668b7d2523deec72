/*
 * Base holder class; its default getValue returns null unless a subclass overrides it.
 */
package app.ui;

public abstract class LazyValueHolder<T> {
    public T getValue() {
        return null;
    }
}
