/*
 * Maps PermissionState ordinals to switch labels: GRANTED to 1, THIS_OPERATION_NOT_PERMITTED to 2,
 * DENIED_PERMANENT to 3; unlisted constants stay 0.
 */
package app.ui;

public final class PermissionStateMapGndR {
  // Switch case labels for PermissionState, indexed by ordinal.
  public static final int[] $SwitchMap$app$ui$PermissionState;

  static {
    int[] labels = new int[PermissionState.values().length];
    // A constant missing at run time throws NoSuchFieldError, which is swallowed so later entries
    // still load.
    try {
      labels[PermissionState.GRANTED.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      labels[PermissionState.THIS_OPERATION_NOT_PERMITTED.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      labels[PermissionState.DENIED_PERMANENT.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$app$ui$PermissionState = labels;
  }
}
