/*
 * Fragment state handler that can also be cancelled.
 */
package app.ui;

public interface Cancelable<T> extends FragmentStateHandler{
    void cancel();
}
