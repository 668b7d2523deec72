/*
 * Fragment state handler that also exposes a value through getValue.
 */
package app.ui;

public interface ResultSource<T> extends FragmentStateHandler {
    Object getValue();
}
