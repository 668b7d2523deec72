/*
 * Callback with an error path carrying a Throwable and a separate finish signal.
 */
package app.ui;

public interface ResultCallback67 {
    void onError(Throwable throwable);

    void onFinish();
}
