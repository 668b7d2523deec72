/*
 * Receives DowngradeInfo2 progress updates through a single callback.
 */
package app.ui;

public interface ProgressCallback10 {
    void onProgress(DowngradeInfo2 progress);
}
