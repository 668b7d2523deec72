/*
 * Shows the download manager's failure message as a toast on failure and does nothing on success.
 */
package app.ui;

public final class DualDeviceCallback implements DownloadCallback {
  @Override
  public final void onFailure() {
    ToastUtils.show(DownloadManager.failedMessage);

  }

  @Override
  public final void onSuccess() {
  }
}
