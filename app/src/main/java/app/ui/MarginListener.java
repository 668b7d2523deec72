/*
 * Callback contract for margin changes, margin resets and refresh requests.
 */
package app.ui;

public interface MarginListener {
    void onMarginChanged(int i);

    void onMarginReset(int i);

    void onRefresh();
}
