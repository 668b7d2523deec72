/*
 * Passes recorder events to the host controller's listener and skips the listener call when none
 * is set. Start and stop events only log and forward. An error also disposes the host's task when
 * it reports not yet disposed, then stops the record service and drops the host's service
 * controller.
 */
package app.ui;

/** Forwards recorder callbacks to the listener of a {@link LiveRecordController}. */
public final class LiveRecordForwarder implements RecorderCallback {
  public final LiveRecordController host;

  public LiveRecordForwarder(LiveRecordController host) {
    this.host = host;
  }

  @Override
  public final void onRecorderStarted() {
    LiveLogger.info("LiveRecord", "internal onRecorderStarted");
    RecordListener listener = host.listener;
    if (listener != null) {
      listener.onStarted();
    }
  }

  @Override
  public final void onRecorderError(int i, Exception exc) {
    LiveLogger.info("LiveRecord", "internal onRecorderError");
    RecordListener listener = host.listener;
    if (listener != null) {
      listener.onError(i, exc);
    }
    DisposableTask d = host.disposable;
    Boolean disposed = d != null ? Boolean.valueOf(d.isDisposed()) : null;
    if (LiveUtilsKt.isFalse(disposed)) {
      DisposableTask d2 = host.disposable;
      if (d2 != null) {
        d2.dispose();
      }
    }
    RecordServiceController sc = host.serviceController;
    if (sc != null) {
      sc.stopRecord();
    }
    // Cleared after stopping, so the host no longer refers to the stopped controller.
    host.serviceController = null;
  }

  @Override
  public final void onRecorderStopped(String path) {
    LiveLogger.info("LiveRecord", "internal onRecorderStoped");
    RecordListener listener = host.listener;
    if (listener != null) {
      listener.onStopped(path);
    }
  }
}
