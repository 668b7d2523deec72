/*
 * Callback interface that receives an integer progress value through onProgress.
 */
package app.ui;

public interface ProgressListener {
   void onProgress(int progress);
}
