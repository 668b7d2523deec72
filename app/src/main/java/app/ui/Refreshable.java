/*
 * Contract with a single method, refresh, which takes no arguments and returns nothing.
 */
package app.ui;

public interface Refreshable {

    void refresh();
}
