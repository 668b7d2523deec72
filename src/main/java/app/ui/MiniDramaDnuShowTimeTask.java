/*
 * Runnable singleton that stores the current wall-clock time in milliseconds under
 * DNU_CARD_SHOW_TIME in MiniDramaCardStore.repo, replacing any earlier value, between TraceLogger
 * markers.
 */
package app.ui;

public final class MiniDramaDnuShowTimeTask implements Runnable {
  public static final MiniDramaDnuShowTimeTask INSTANCE = new MiniDramaDnuShowTimeTask();

  public MiniDramaDnuShowTimeTask() {
  }

  @Override
  public final void run() {
    TraceLogger.begin("MiniDramaCardServiceImpl@8a98.notifyDNUCardShow$1");

    try {
      MiniDramaCardStore.repo.storeLong("DNU_CARD_SHOW_TIME", System.currentTimeMillis());
    } catch (Throwable ignored) {
      // Ignorable throwables are dropped so the end marker still runs; any other one propagates
      // and skips it.
      if (!ExceptionFilter.isIgnorable(ignored)) {
        throw ignored;
      }
    }

    TraceLogger.end("MiniDramaCardServiceImpl@8a98.notifyDNUCardShow$1");
  }
}
