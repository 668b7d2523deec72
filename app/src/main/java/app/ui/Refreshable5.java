/*
 * Single-method interface for anything that can be asked to refresh.
 */
package app.ui;

public interface Refreshable5 {
    void refresh();
}
