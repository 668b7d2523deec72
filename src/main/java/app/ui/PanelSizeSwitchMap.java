/*
 * Maps each EditorPanelSize ordinal to a case number, SMALL 1 through DEFAULT 5, for switching on
 * the enum. A constant missing at run time throws NoSuchFieldError, which is caught so its slot
 * stays 0 and the rest still fill.
 */
package app.ui;

public final class PanelSizeSwitchMap {
  public static final int[] $SwitchMap$app$ui$EditorPanelSize;
  static {
    int[] ordinals = new int[EditorPanelSize.values().length];
    try {
      ordinals[EditorPanelSize.SMALL.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[EditorPanelSize.MEDIUM.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[EditorPanelSize.LARGE.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[EditorPanelSize.XLARGE.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[EditorPanelSize.DEFAULT.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$app$ui$EditorPanelSize = ordinals;
  }
}
