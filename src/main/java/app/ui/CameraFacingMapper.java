/*
 * Translates the app's camera lens enum into the camera SDK's facing identifier.
 */
package app.ui;

import com.ss.android.vesdk.VECameraSettings;

public final class CameraFacingMapper {
  /**
   * Back, front and wide map one-to-one. Any other constant throws NoMatchingBranchException, and
   * a null lens fails at the switch with NullPointerException.
   */
  public static final VECameraSettings.CAMERA_FACING_ID toCameraFacing(CameraLens lens) {
    switch (lens) {
      case AS_CAMERA_LENS_BACK:
        return VECameraSettings.CAMERA_FACING_ID.FACING_BACK;
      case AS_CAMERA_LENS_FRONT:
        return VECameraSettings.CAMERA_FACING_ID.FACING_FRONT;
      case AS_CAMERA_LENS_WIDE:
        return VECameraSettings.CAMERA_FACING_ID.FACING_WIDE_ANGLE;
      default:
        throw new NoMatchingBranchException();
    }
  }
}
