/*
 * Receives login screen state changes, such as toggles, loading progress, countdown ticks, error
 * text, reset and retry, so that a view can update itself.
 */
package app.ui;

public interface LoginViewCallback {
    void onAgreeChanged(Boolean agree);
    void onEmailChanged(Boolean emailEnabled);
    void onLoadingChanged(Boolean isFinished);
    void onSmsToggled(boolean show);
    void onCountdown(Integer seconds, Integer remaining);
    void onErrorMessage(String message);
    void onReset();
    void onRetry();
}
