/*
 * Callback contract with an integer progress report and a separate completion notice.
 */
package app.ui;

public interface ProgressListener13 {
    void onComplete();

    void onProgress(int progress);
}
