/*
 * Fragment state handler that can also be closed.
 */
package app.ui;

public interface Closable<T> extends FragmentStateHandler{
    void close();
}
