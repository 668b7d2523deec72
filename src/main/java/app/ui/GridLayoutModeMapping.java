/*
 * Maps each GridLayoutMode ordinal to a case number: GRID_FIX to 1, GRID to 2, any other constant
 * to 0.
 */
package app.ui;

/**
 * Ordinal lookup table used when switching over {@link GridLayoutMode}.
 *
 */
public final class GridLayoutModeMapping {

  public static final int[] $SwitchMap$app$ui$GridLayoutMode;

  static {
    int[] map = new int[GridLayoutMode.values().length];
    // Catching NoSuchFieldError lets class setup finish if a constant is absent; that slot then
    // stays 0.
    try {
      map[GridLayoutMode.GRID_FIX.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      map[GridLayoutMode.GRID.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$app$ui$GridLayoutMode = map;
  }
}
