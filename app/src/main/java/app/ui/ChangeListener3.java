/*
 * Callback with one no-argument notification, fired by ListenerDispatcher2 on dismiss.
 */
package app.ui;

public interface ChangeListener3 {
    void onChanged();
}
