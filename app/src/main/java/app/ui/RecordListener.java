package app.ui;

/** Listener interface invoked by {@link LiveRecordController}. */
public interface RecordListener {
  void onStarted();

  void onError(int code, Exception e);

  void onFinished();

  /**
   * Receives the output path as forwarded by LiveRecordForwarder.
   */
  void onStopped(String path);
}
