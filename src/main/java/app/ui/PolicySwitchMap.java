/*
 * Maps SignDisplay ordinals to case numbers NEVER=1, ALWAYS=2 and EXCEPTZERO=3, so other constants
 * such as AUTO stay 0. A constant missing at run time is skipped by catching NoSuchFieldError, so
 * class initialization still completes.
 */
package app.ui;

public final class PolicySwitchMap {

  public static final int[] signDisplayMap;

  static {
    int[] map = new int[SignDisplay.values().length];;
    try {
      map[SignDisplay.NEVER.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
      /* suppressed */
    }

    try {
      map[SignDisplay.ALWAYS.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
      /* suppressed */
    }

    try {
      map[SignDisplay.EXCEPTZERO.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
      /* suppressed */
    }

    signDisplayMap = map;
  }
}
