/*
 * Callback reporting either completion or an error code with its message.
 */
package app.ui;

/**
 * 完成回调监听器
 */
public interface CompletionListener {
    void onComplete();
    void onError(int code, String message);
}
