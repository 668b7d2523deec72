/*
 * Builds an int for each CameraLens ordinal once, when the class loads: back gets 1, front 2 and
 * wide 3, and any other constant keeps 0.
 */
package app.ui;

// Ordinal lookup table for switches over CameraLens.
public final class CameraLensMapper {
  public static final int[] $SwitchMap$app$ui$CameraLens;

  static {
    // The array is sized to the enum's current constant count. Each NoSuchFieldError catch lets
    // the table still build if one named constant no longer exists.
    int[] is = new int[CameraLens.values().length];
    try {
      is[CameraLens.AS_CAMERA_LENS_BACK.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      is[CameraLens.AS_CAMERA_LENS_FRONT.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      is[CameraLens.AS_CAMERA_LENS_WIDE.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$app$ui$CameraLens = is;
  }
}
