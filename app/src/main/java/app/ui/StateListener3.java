/*
 * Listener that receives the previous and current value on each state change.
 */
package app.ui;

public interface StateListener3<T> {
    void onChange(T previous, T current);
}
