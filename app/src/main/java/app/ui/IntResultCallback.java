/*
 * Single-method callback that receives one integer value through onProgress.
 */
package app.ui;

public interface IntResultCallback {
    void onProgress(int value);
}
