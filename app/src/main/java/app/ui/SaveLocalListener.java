/*
 * Receives local-save progress, status, completion and error events, each with a string.
 */
package app.ui;

public interface SaveLocalListener {
    void onError(String str);

    void onFinished(String str);

    void onStatusChanged(Integer num, String str);

    void onProgressUpdate(int i, String str);
}
