/*
 * Error callback that records the failure through GuideSettingsStore and logs the exception under
 * the DraftState2 tag.
 */
package app.ui;

public final class DownloadErrorHandler implements ErrorCallback6 {
   @Override
   public final void onError(Exception exception) {
      GuideSettingsStore.reportError();
      ToolsLog.errorWithThrowable(DraftState2.TAG, "downloadScheduler exception", exception);
   }
}
