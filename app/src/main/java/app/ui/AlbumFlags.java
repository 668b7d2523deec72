/*
 * Two static boolean flags shared process-wide; both start false until set.
 */
package app.ui;

public final class AlbumFlags {

  public static boolean albumGranted;
  public static boolean albumPrompted;
}
