/*
 * Receives progress, failure and the final output path of a compile.
 */
package app.ui;

public interface CompileResultCallback {
    void onProgress();

    void onError();

    void onSuccess(String path);
}
