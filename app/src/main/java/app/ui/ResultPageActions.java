/*
 * Page callbacks with no return values, covering view lifecycle, show and dismiss, load, retry,
 * errors, clicks and back.
 */
package app.ui;

public interface ResultPageActions extends ComponentMarker {
    void onResume();

    void onStop3();

    void onDestroyView();

    void onCreateView();

    void onFinish();

    void onRetry();

    void onError(String error);

    void onClick();

    void onLoad();

    void onDismiss();

    void onShow();

    void onBack();
}
