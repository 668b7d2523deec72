package app.ui;

import android.os.SystemClock;

/**
 * ScanTimingEvent - Base class for QR scan timing events
 *
 * Base class for events that record a timestamp during the QR scanning process.
 */
public abstract class ScanTimingEvent {

  /**
   * Type codes in use: 0 open camera, 1 first frame, 2 operation, 3 handler, 4 success.
   */
  public final int type;

  /** Timestamp when this event occurred in seconds */
  public final float timestamp;

  public final String eventName;

  public ScanTimingEvent(String eventName, int type) {
    // Uptime in seconds, excluding deep sleep. For example, 12345 ms becomes 12.345.
    this.timestamp = SystemClock.uptimeMillis() / 1000f;
    this.type = type;
    this.eventName = eventName;
  }
}
