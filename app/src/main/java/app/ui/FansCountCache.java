/*
 * Holds a process-wide mutable timestamp and count in static fields.
 */
package app.ui;

public final class FansCountCache {
  public static long lastUpdate;
  public static int count;
}
