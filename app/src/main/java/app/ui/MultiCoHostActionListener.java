/*
 * Callback for an action that can finish, report progress with a retry limit, or fail.
 */
package app.ui;

public interface MultiCoHostActionListener {
    void onFinish();

    void onProgress(int maxRetryTimes);

    void onError(Throwable throwable, boolean isRetry);
}
