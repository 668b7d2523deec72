/*
 * Base type for asynchronous result states; getValue yields null unless a subclass overrides it.
 */
package app.ui;

public abstract class AsyncState<T> {
    public T getValue() {
        return null;
    }
}
