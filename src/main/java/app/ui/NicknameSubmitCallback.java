/*
 * Receives a submitted nickname together with the listener for its check.
 */
package app.ui;

public interface NicknameSubmitCallback {
    void submit(String str, CheckResultListener checkResultListener);
}
