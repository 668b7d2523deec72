/*
 * Switch label table over PermissionState ordinals: DENIED_PERMANENT is 1,
 * THIS_OPERATION_NOT_PERMITTED 2, GRANTED 3, and any other constant keeps 0.
 */
package app.ui;

public final class PermissionStateMapDeniedGrantedA {
  // Switch case labels for PermissionState, indexed by ordinal.
  public static final int[] $SwitchMap$app$ui$PermissionState;

  static {
    int[] labels = new int[PermissionState.values().length];
    // NoSuchFieldError for an absent constant is ignored, so its slot stays 0, matching no label.
    try {
      labels[PermissionState.DENIED_PERMANENT.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      labels[PermissionState.THIS_OPERATION_NOT_PERMITTED.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      labels[PermissionState.GRANTED.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$app$ui$PermissionState = labels;
  }
}
