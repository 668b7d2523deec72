package app.ui;

/** Ordinal lookup table for a switch over RestartMode. */
public final class RestartEventSwitchMap {
  /**
   * Only RESTART maps to 1; every other mode stays 0.
   */
  public static final int[] $SwitchMap$app$ui$RestartMode;

  static {
    int[] is = new int[RestartMode.values().length];
    try {
      is[RestartMode.RESTART.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$app$ui$RestartMode = is;
  }
}
