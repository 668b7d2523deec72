/*
 * Immutable record of one stall: its start time, its length and extra text. The constructor takes
 * the duration before the timestamp.
 */
package app.ui;

public final class StallEvent {
  public final long timestamp;

  public final int duration;

  public final String extra;

  public StallEvent(int duration, long timestamp, String extra) {
    this.timestamp = timestamp;
    this.duration = duration;
    this.extra = extra;
  }
}
