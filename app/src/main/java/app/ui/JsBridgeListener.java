/*
 * Callbacks a web bridge uses for URL checks, requests, messages, completion and reset.
 */
package app.ui;

public interface JsBridgeListener {
    void checkUrl(String url);

    void onFinished();

    void onReset();

    void onUrlRequested(String url);

    void sendMessage(String action, String detail);
}
