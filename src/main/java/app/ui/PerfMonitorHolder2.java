/*
 * Owns one performance monitor, picking the windowed or default implementation at construction,
 * and releases it on demand.
 */
package app.ui;

public final class PerfMonitorHolder2 implements Releasable4 {

  public static final int DEFAULT_INDEX = 0;

  public PerfMonitorHolder2(boolean windowed) {
    if (windowed) {
      monitor = new MonthlyEventTracker();
    } else {
      monitor = new DefaultPerfMonitor();
    }
  }

  /** Underlying monitor; may be null. */
  public PerfMonitor monitor;

  @Override
  public void onRelease() {
    PerfMonitor mon = this.monitor;
    if (mon != null) {
      mon.release();
    }
    monitor = null;
  }


  /**
   * Returns -1 once the monitor has been released or is otherwise null.
   */
  public int queryMonitor(int flag) {
    final PerfMonitor mon = this.monitor;
    return mon != null ? mon.query(flag) : -1;
  }
}
