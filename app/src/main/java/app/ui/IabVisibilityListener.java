/*
 * Callback with two notifications, each carrying an isImmediately flag; AdIabBarView keeps a list
 * of these.
 */
package app.ui;

public interface IabVisibilityListener {
    void onStateChanged(boolean isImmediately);

    void onShowChanged(boolean isImmediately);
}
