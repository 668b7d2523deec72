/*
 * Global boolean flag. It is volatile, so every thread sees the latest write.
 */
package app.ui;

public final class PreviewFlagHolder {
  public static volatile boolean enabled;
}
