/*
 * Callback contract that receives one integer progress value per notification.
 */
package app.ui;

public interface ProgressListener15 {
    void onProgress(int progress);
}
