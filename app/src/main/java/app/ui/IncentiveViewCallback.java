/*
 * Callbacks for a result, plus hooks before and after showing and dismissing.
 */
package app.ui;

public interface IncentiveViewCallback {
    void onResult(SupportResult result);

    void onPreShow();

    void onPreDismiss();

    void onShow();

    void onDismiss();
}
