/*
 * Receives events from the OTP input: typed text and a completion signal.
 */
package app.ui;

public interface OtpCallback {
    void onInput(String s);
    void onComplete();
}
