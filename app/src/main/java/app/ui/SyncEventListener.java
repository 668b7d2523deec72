/*
 * Callbacks for sync lifecycle steps: start, backoff, retry, reconnect, timeout, end and close.
 */
package app.ui;

/** Sync events. */
public interface SyncEventListener {
  void onSyncStart();

  void onBackoff();

  void onRetry();

  void onReconnect();

  void onTimeout();

  void onSyncEnd();

  void onClose();
}
