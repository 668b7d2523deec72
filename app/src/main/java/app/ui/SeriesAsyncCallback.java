/*
 * Callback contract with two no-argument hooks, one for showing and one for hiding.
 */
package app.ui;

public interface SeriesAsyncCallback {
    void onShow();

    void onHide();
}
