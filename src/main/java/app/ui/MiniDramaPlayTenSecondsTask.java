/*
 * Marks HAS_PLAY_10S in MiniDramaCardStore.repo once the progress gained since lastProgress
 * reaches LazyHolder89's threshold.
 */
package app.ui;

public final class MiniDramaPlayTenSecondsTask implements Runnable {
  public final long progress;
  public final long lastProgress;

  public MiniDramaPlayTenSecondsTask(long progress, long lastProgress) {
    this.progress = progress;
    this.lastProgress = lastProgress;
  }

  @Override
  public void run() {
    TraceLogger.begin("MiniDramaCardServiceImpl@8a98.notifyVideoProgress$1");
    try {
      // Example: progress 15000, lastProgress 4000 and a threshold of 10000 give 11000 >= 10000,
      // so the flag is stored; with 12000 it is not.
      if (progress - lastProgress >= ((Number)LazyHolder89.value.getValue()).longValue()) {
        // Read before write: once the flag is true, later runs leave it untouched.
        if (!MiniDramaCardStore.repo.getBoolean("HAS_PLAY_10S", false)) {
          MiniDramaCardStore.repo.storeBoolean("HAS_PLAY_10S", true);
        }
      }
    } catch (Throwable ignored) {
      if (!ExceptionFilter.isIgnorable(ignored)) throw ignored;
    }
    TraceLogger.end("MiniDramaCardServiceImpl@8a98.notifyVideoProgress$1");
  }
}
