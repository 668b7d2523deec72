/*
 * Callback contract invoked when a refresh is requested, taking no arguments.
 */
package app.ui;

public interface RefreshListener8 {

    void onRefresh();
}
