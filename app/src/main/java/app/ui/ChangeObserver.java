/*
 * Contract for receiving an untyped value each time something changes.
 */
package app.ui;

public interface ChangeObserver {
    void onChanged(Object obj);
}
