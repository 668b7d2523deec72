/*
 * Lookup table from a PlayStateEnum ordinal to a small case index, filled once when the class
 * loads.
 */
package app.ui;

public final class ComponentModeSwitchMap {

  // Maps each PlayStateEnum ordinal to its case index for switch statements.
  public static final int[] $SwitchMap$app$ui$PlayStateEnum;

  static {
    // Sized to the enum, so every ordinal has a slot; any slot not assigned below, such as
    // SPLIT_TO_FRAME, stays 0.
    int[] switchMap = new int[PlayStateEnum.values().length];
    try {
      // Each entry sits in its own try block, so a constant absent at run time (NoSuchFieldError)
      // leaves only that slot at 0 instead of failing class loading.
      switchMap[PlayStateEnum.NEVER_EXECUTE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      switchMap[PlayStateEnum.FIRST_VIDEO_SHOW.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      switchMap[PlayStateEnum.FIRST_VIDEO_FORBID.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      switchMap[PlayStateEnum.FIRST_UI_FRAME.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      switchMap[PlayStateEnum.FIRST_VIDEO_HAS_LEFT.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      switchMap[PlayStateEnum.SECOND_VIDEO_HAS_LEFT.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      switchMap[PlayStateEnum.START_UP_END.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      switchMap[PlayStateEnum.NEVER_LAZY.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$app$ui$PlayStateEnum = switchMap;
  }
}
