/*
 * Single-method callback asking its implementer to refresh.
 */
package app.ui;

public interface RefreshCallback3 {
    void refresh();
}
