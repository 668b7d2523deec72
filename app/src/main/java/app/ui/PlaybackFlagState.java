/*
 * Mutable pair of boolean flags, enabled and locked, both false on construction.
 */
package app.ui;

public final class PlaybackFlagState {
  public boolean isEnabled;
  public boolean isLocked;
}
