/*
 * Self-rescheduling GC reporter: each run dumps GC records and writes their JSON to ReportWriter
 * as type 7 with the current wall-clock time, then reposts itself on its handler after
 * intervalMillis. Setting stopped ends the cycle at its next run, and a non-positive interval
 * stops reposting. Throwables escape only if ExceptionFilter does not report them handled.
 */
package app.ui;

import android.os.Handler;

import com.bytedance.jarvis.metrics.gc.GCMonitor;
import com.bytedance.jarvis.metrics.gc.GCRecords;

public final class MetricsChecker implements Runnable {
  public final Handler handler;
  public boolean stopped;
  public long intervalMillis;

  public MetricsChecker(Handler handler, long intervalMillis) {
    this.handler = handler;
    this.intervalMillis = intervalMillis;
  }

  @Override public final void run() {
    TraceLogger.begin("MetricsMonitor$MetricsChecker@577.run");
    try {
      if (!stopped) {
        GCRecords records = GCMonitor.dumpGcRecords(GCRecords.class, true);
        if (records != null) {
          ReportWriter.write(7, records.toJson(), System.currentTimeMillis());
        }
        if (!stopped) {
          long interval = intervalMillis;
          if (interval > 0) {
            ViewUtils5.postDelayed(interval, handler, this);
          }
        }
      }
    } catch (Throwable t) {
      if (!ExceptionFilter.isHandled(t)) {
        throw t;
      }
    }
    TraceLogger.end("MetricsMonitor$MetricsChecker@577.run");
  }
}
