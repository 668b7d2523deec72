/*
 * Holds one tracked page's metrics, keyed by metric name, in a concurrent map.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class PerfTrackSession {
  public final ConcurrentHashMap<String, Object> params = new ConcurrentHashMap<>();
}
