/*
 * Declares a single no-argument refresh callback for implementers to supply.
 */
package app.ui;

public interface PlaybookRefreshable {
    void refresh();
}
