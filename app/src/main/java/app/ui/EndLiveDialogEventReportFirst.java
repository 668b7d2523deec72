/*
 * Singleton Consumer2 whose accept ignores its argument and only opens and closes a trace section,
 * so invoking it has no other effect.
 */
package app.ui;

public final class EndLiveDialogEventReportFirst<T> implements Consumer2 {
  /**
   * Shared instance; the class holds no state, so one object serves every caller.
   */
  public static final EndLiveDialogEventReportFirst INSTANCE;

  static {
    EndLiveDialogEventReportFirst localEndLiveDialogEventReportFirst = new EndLiveDialogEventReportFirst();
    INSTANCE = localEndLiveDialogEventReportFirst;
  }

  @Override
  public final void accept(Object value) {
    TraceLogger.begin("LiveBroadcastFragment@d956.endLiveDialogEventReport$1");
    TraceLogger.end("LiveBroadcastFragment@d956.endLiveDialogEventReport$1");
  }
}
