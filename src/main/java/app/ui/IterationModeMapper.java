/*
 * Class-load table that marks only OnIterationFinish, with 1. Immediately keeps the default 0 that
 * unmapped ordinals have.
 */
package app.ui;

// Ordinal lookup table for switches over IterationMode.
public final class IterationModeMapper {
  public static final int[] $SwitchMap$app$ui$IterationMode;

  static {
    int[] is = new int[IterationMode.values().length];
    try {
      is[IterationMode.OnIterationFinish.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$app$ui$IterationMode = is;
  }
}
