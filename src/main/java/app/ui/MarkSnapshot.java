/*
 * Groups the marks taken per monitored key; keys not marked stay null.
 */
package app.ui;

public final class MarkSnapshot {
  public PerfMark binderMark;
  public PerfMark lockMark;
  public TimestampMark memoryMark;
  public TimestampMark cpuMark;
  public PerfMark messageMark;
  public PerfMark samplingMark;
}
