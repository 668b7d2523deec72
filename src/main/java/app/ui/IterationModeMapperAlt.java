/*
 * Covers both IterationMode constants: OnIterationFinish maps to 1 and Immediately to 2.
 */
package app.ui;

// Ordinal lookup table for switches over IterationMode.
public final class IterationModeMapperAlt {
  public static final int[] $SwitchMap$app$ui$IterationMode;

  static {
    // A NoSuchFieldError for one constant is swallowed, so the other entry is still filled.
    int[] is = new int[IterationMode.values().length];
    try {
      is[IterationMode.OnIterationFinish.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      is[IterationMode.Immediately.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$app$ui$IterationMode = is;
  }
}
