/*
 * Callback interface with a single no-argument refresh method returning nothing.
 */
package app.ui;

public interface RefreshListener7 {
    void refresh();
}
