/*
 * Callback contract for compile completion, failure with error details, and progress.
 */
package app.ui;

public abstract interface CompileListener3 {
    void onCompileDone();

    void onCompileError(int errorCode, int partialErrorCode, float errorTime, String errorMessage);

    void onCompileProgress(float progress);
}
