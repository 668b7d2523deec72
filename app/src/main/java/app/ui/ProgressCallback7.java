/*
 * Callback that receives fractional progress updates and then a final completion notice.
 */
package app.ui;

public interface ProgressCallback7 {
  void onComplete();

  void onProgress(float f);
}
