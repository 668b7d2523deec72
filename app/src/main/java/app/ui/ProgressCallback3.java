/*
 * Callback contract with a single method that receives an integer progress value.
 */
package app.ui;

public interface ProgressCallback3 {
    void onProgressUpdate(int progress);
}
