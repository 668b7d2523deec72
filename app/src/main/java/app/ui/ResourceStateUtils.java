/*
 * State helper: only states 1 and 2 count as active, so the default 0 does not.
 */
package app.ui;

@StrategyMarker
public final class ResourceStateUtils {
  public static final int DEFAULT_STATE = 0x0;

  public static boolean isActiveState(int state) {
    return state == 1 || state == 2;
  }
}
