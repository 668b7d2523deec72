/*
 * Maps each FirstFrameStage ordinal to a fixed case number: 1 for the camera first frame, 2 for
 * the UI first frame, and 0 for any other stage. Each assignment is guarded on its own, so a
 * missing constant leaves only its own slot at 0.
 */
package app.ui;

// FirstFrameStage 的 switch 映射表
public final class CameraFrameSwitchMap {
  public static final int[] $SwitchMap$app$ui$FirstFrameStage;

  static {
    int[] map = new int[FirstFrameStage.values().length];
    try {
      map[FirstFrameStage.CAMERA_FIRST_FRAME.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      map[FirstFrameStage.UI_FIRST_FRAME.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$app$ui$FirstFrameStage = map;
  }
}
