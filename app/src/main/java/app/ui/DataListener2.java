/*
 * Callback interface with one method that signals that some observed data has changed.
 */
package app.ui;

public interface DataListener2 {
    void onDataChanged();
}
