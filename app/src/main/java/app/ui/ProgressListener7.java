/*
 * Callback that receives progress reports as a double.
 */
package app.ui;

public interface ProgressListener7 {
    void onProgress(double progress);
}
