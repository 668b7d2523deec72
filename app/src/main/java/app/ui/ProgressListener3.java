package app.ui;

/**
 * Receives progress as a float and passes it on to the implementing listener.
 */
public interface ProgressListener3 {
  void onProgress(float progress);
}
