/*
 * Turns a permission request result into a single granted flag, optionally counting partial media
 * access as success, and passes it with the raw arrays to a three-argument callback.
 */
package app.ui;

import android.os.Build;

import kotlin.Unit;

public final class PartialAccessPermissionCallback implements PermissionRequestCallback {
   public final boolean allowPartialAccess;
   public final ThreeArgCallback<Boolean, String[], int[], Unit> callback;

   public PartialAccessPermissionCallback(ThreeArgCallback callback, boolean allowPartialAccess) {
      this.allowPartialAccess = allowPartialAccess;
      this.callback = callback;
   }

   /**
    * Example: results 0 and -1 with allowPartialAccess true on API 34 report true only if
    * user-selected access is currently held. Below API 34, or with the flag false, they report
    * false.
    */
   public void onRequestPermissionsResult(int[] grantResults, String[] permissions) {
      boolean allGranted = PermissionResultUtils.allGranted(grantResults);
      boolean granted = true;
      if (!allGranted) {
         if (this.allowPartialAccess && Build.VERSION.SDK_INT >= 34) {
            MediaPermissionChecker.INSTANCE.getClass();
            if (!MediaPermissionChecker.hasPermission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) {
               granted = false;
            }
         } else {
            granted = false;
         }
      }

      this.callback.invoke(granted, permissions, grantResults);
   }
}
