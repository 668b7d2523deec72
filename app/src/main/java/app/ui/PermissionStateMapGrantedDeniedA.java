/*
 * Two-case switch table on PermissionState ordinals: GRANTED is 1, DENIED_PERMANENT 2, and every
 * other constant stays 0.
 */
package app.ui;

public final class PermissionStateMapGrantedDeniedA {
  // Switch case labels for PermissionState, indexed by ordinal.
  public static final int[] $SwitchMap$app$ui$PermissionState;

  static {
    int[] labels = new int[PermissionState.values().length];
    // A swallowed NoSuchFieldError leaves that slot at 0.
    try {
      labels[PermissionState.GRANTED.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      labels[PermissionState.DENIED_PERMANENT.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$app$ui$PermissionState = labels;
  }
}
