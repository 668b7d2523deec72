/*
 * Event holding a start time and an end time as longs, both set at construction.
 */
package app.ui;

public final class FansTimeRangeEvent extends BaseFansEvent {
  public final long startTime;
  public final long endTime;

  public FansTimeRangeEvent(long startTime, long endTime) {
    this.startTime = startTime;
    this.endTime = endTime;
  }

}
