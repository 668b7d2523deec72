/*
 * Holds a shared MetricsMonitor, created when this class is initialized.
 */
package app.ui;

public final class MetricsMonitorHolder {
  public static final MetricsMonitor INSTANCE = new MetricsMonitor();
}
