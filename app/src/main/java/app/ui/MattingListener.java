/*
 * Callback contract for matting lifecycle events; MattingErrorCallback drives onError with
 * stringified codes.
 */
package app.ui;

public interface MattingListener {
    void onCancel(String str);

    void onFinish(String str);

    void onError(String str, String str2, String str3);

    void onStart(String str);

    void onProgress(Float f, String str);

    void onSuccess(String str, String str2, boolean z);
}
