/*
 * Base for asynchronously loaded values; its default getValue returns null unless a subclass
 * overrides it.
 */
package app.ui;

public abstract class AsyncValue<T> {
    public T getValue() {
        return null;
    }
}
