/*
 * Runnable used as a download timeout: when run, it removes the download for its music and asset
 * ids from MusicDownloadManager with the flag true, then logs a warning.
 */
package app.ui;

public final class MusicTimeoutTask implements Runnable {
  public final String musicId;
  public final String assetId;

  public MusicTimeoutTask(String musicId, String assetId) {
    this.musicId = musicId;
    this.assetId = assetId;
  }

  public final void onTimeout() {
    MusicDownloadManager.removeDownload(musicId, assetId, true);
    ToolsLog.warn(LogTags.EFFECT_MODULE, "MusicDownloadManager",
        "time out, " + musicId + ", " + assetId);
  }

  @Override
  public final void run() {
    TraceLogger.begin("MusicDownloadManager@ed93.downloadMusic$1");
    try {
      onTimeout();
    } catch (Throwable t) {
      // Throwables that ExceptionFilter accepts are swallowed; any other is rethrown, and then the
      // trace end marker is not written.
      if (!ExceptionFilter.isIgnorable(t)) {
        throw t;
      }
    }
    TraceLogger.end("MusicDownloadManager@ed93.downloadMusic$1");
  }
}
