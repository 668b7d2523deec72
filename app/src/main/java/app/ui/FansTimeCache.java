/*
 * Holds a process-wide mutable time value and count in static fields.
 */
package app.ui;

public final class FansTimeCache {
  public static long lastTime;
  public static int count;
}
