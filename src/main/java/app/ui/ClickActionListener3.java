/*
 * Callback that hands a single TabItem12 to onResult.
 */
package app.ui;

public interface ClickActionListener3 {
    void onResult(TabItem12 item);
}
