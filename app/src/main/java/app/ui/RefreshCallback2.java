/*
 * Callback contract with a single no-argument refresh hook and no result.
 */
package app.ui;

public interface RefreshCallback2 {
    void refresh();
}
