/*
 * Receives a request outcome, either an integer code with a message or a success string.
 */
package app.ui;

public interface ResponseCallback {
    void onError(int i, String str);

    void onSuccess(String str);
}
