/*
 * Listener told, without arguments, that an adapter's current list was replaced.
 */
package app.ui;

public interface ListChangedCallback<T> {
    void onCurrentListChanged();
}
