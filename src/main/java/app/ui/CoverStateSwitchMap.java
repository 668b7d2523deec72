/*
 * Lookup table for switch statements over CoverState, built once when the class loads.
 */
package app.ui;

/**
 * switch 语句所用的 CoverState 序号映射。
 */
public final class CoverStateSwitchMap {
  public static final int[] $SwitchMap$app$ui$CoverState;

  static {
    int[] ordinals = new int[CoverState.values().length];
    try {
      // Each entry is guarded on its own, so a missing constant leaves its slot at 0 instead of
      // failing class initialisation; any constant not listed here also reads 0.
      ordinals[CoverState.COVER_LOADED.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinals[CoverState.IDLE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$app$ui$CoverState = ordinals;
  }
}
