/*
 * Declares a single no-argument refresh call for implementers to handle.
 */
package app.ui;

public interface RankRefreshable {
    void refresh();
}
