package app.ui;

/**
 * Runs when the init timeout elapses: if init has not been reported yet, it logs a warning and
 * forces the init report.
 */
public final class InitTimeoutTimer implements Runnable {
  /**
   * Shared instance, since the timer holds no state of its own.
   */
  public static final InitTimeoutTimer INSTANCE = new InitTimeoutTimer();

  @Override
  public void run() {
    TraceHelper.begin("PushInitTracker@f306.startInitTimeoutTimer$2");
    try {
      // Once init is reported, a later run does nothing.
      if (!PushInitTracker.initReported) {
        PushInitTracker tracker = PushInitTracker.INSTANCE;
        PushInitTracker.report(
            "Timeout reached (1 minutes), forcing report even if not all steps are completed",
            TaskStage.INIT,
            LOGLEVEL.WARNING);
        tracker.forceInitReport();
      }
    } catch (Throwable e) {
      // Ignorable throwables are swallowed so the trace still ends. Any other throwable skips
      // TraceHelper.end.
      if (!ExceptionFilter.isIgnorable(e)) {
        throw e;
      }
    }
    TraceHelper.end("PushInitTracker@f306.startInitTimeoutTimer$2");
  }
}
