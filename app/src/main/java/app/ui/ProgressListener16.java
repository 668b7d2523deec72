/*
 * Callback interface that receives an integer progress value whenever progress changes.
 */
package app.ui;

public interface ProgressListener16 {
    void onProgressChanged(int progress);
}
