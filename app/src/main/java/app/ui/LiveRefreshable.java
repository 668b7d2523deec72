/*
 * Contract for one refresh call that takes no arguments and returns nothing.
 */
package app.ui;

public interface LiveRefreshable {
    void refresh();
}
