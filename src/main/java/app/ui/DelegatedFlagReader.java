/*
 * Reads PlaybackTimingState.enabled on each call and unboxes it to a primitive boolean.
 */
package app.ui;

public final class DelegatedFlagReader {
  public static boolean isEnabled() {
    return PlaybackTimingState.enabled.getValue().booleanValue();
  }
}
