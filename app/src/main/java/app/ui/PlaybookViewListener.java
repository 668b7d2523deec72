/*
 * Listener contract notified when a view is shown and when it is hidden.
 */
package app.ui;

public interface PlaybookViewListener {
    void onViewHidden();

    void onViewShown();
}
