/*
 * Callback with no arguments, invoked once per registered listener by
 * AsyncListDiffer.commitChanges.
 */
package app.ui;

public interface ListChangeListener<T> {
    void onCurrentListChanged();
}
