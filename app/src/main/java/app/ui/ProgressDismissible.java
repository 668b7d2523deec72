/*
 * Contract for something that reports float progress and can be dismissed.
 */
package app.ui;

public interface ProgressDismissible {
    void dismiss();

    void onProgress(float progress);
}
