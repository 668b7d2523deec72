/*
 * Holds a start time and an end time, with the end time starting at -1.
 */
package app.ui;

public final class DurationInfo2 {
   public long startTime;
   public long endTime = -1L;
}
