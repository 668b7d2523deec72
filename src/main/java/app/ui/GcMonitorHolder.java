/*
 * Holds one process-wide GC monitor instance, created when the class loads.
 */
package app.ui;

import com.bytedance.common.jato.gc.GCMonitor;

public final class GcMonitorHolder {
   public static final GCMonitor MONITOR = new GCMonitor();
}
