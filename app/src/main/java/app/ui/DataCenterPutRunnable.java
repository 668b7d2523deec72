/*
 * Puts a value under a key in a DataCenter when the task runs, with trace markers around the put.
 */
package app.ui;

import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter;

public final class DataCenterPutRunnable implements Runnable {
  public final DataCenter dataCenter;

  public final String key;

  public final Object value;

  public DataCenterPutRunnable(DataCenter center, String key, Object value) {
    this.dataCenter = center;
    this.key = key;
    this.value = value;
  }

  @Override
  public final void run() {
    TraceLogger.begin("DataCenter@5f59.put$2");
    try {
      DataCenter center = dataCenter;
      String k = key;
      // Note that doPut takes the value first and the key second.
      center.doPut(value, k);
    } catch (Throwable e) {
      // Errors the filter does not treat as ignorable are rethrown, and then the end trace marker
      // is skipped.
      if (!ExceptionFilter.isIgnorable(e)) {
        throw e;
      }
    }
    TraceLogger.end("DataCenter@5f59.put$2");
  }
}
