/*
 * Static permission helpers that check the current grant state through PermissionChecker8 against
 * the ServiceLocator30 application and interpret status arrays, where 0 means granted.
 */
package app.ui;

import android.app.Application;

import java.util.ArrayList;

public final class PermissionResultUtils {
   public static final boolean hasWriteStoragePermission() {
      return hasPermission("android.permission.WRITE_EXTERNAL_STORAGE");
   }

   /**
    * Delegates to the permission helper obtained from ServiceLocator30 rather than to the local
    * per-name checks.
    */
   public static final boolean hasImageAndVideoReadPermission() {
      PermissionHelper permissionHelper = ServiceLocator30.getInstance().getPermissionHelper();
      return permissionHelper.checkImageAndVideoReadStoragePermissionGranted();
   }

   /**
    * A null array gives false, while an empty one gives true because no status rejects it.
    */
   public static final boolean allGranted(int[] permissions) {
      if (permissions == null) {
         return false;
      }

      for (int result : permissions) {
         if (result != 0) {
            return false;
         }
      }

      return true;
   }

   public static final boolean allPermissionsGranted(String[] permissions) {
      int[] results = toPermissionResults(permissions);
      return allGranted(results);
   }

   public static final boolean hasPermission(String permission) {
      String[] permissions = new String[]{permission};
      return allPermissionsGranted(permissions);
   }

   /**
    * Returns one status per name in the same order, so index i of the result belongs to
    * permissions[i].
    */
   public static final int[] toPermissionResults(String[] permissions) {
      Application application = ServiceLocator30.application;
      ArrayList<Integer> result = new ArrayList<>(permissions.length);
      int index = 0;
      int length = permissions.length;

      while (index < length) {
         int status = PermissionChecker8.checkPermission(application, permissions[index]);
         result.add(Integer.valueOf(status));
         ++index;
      }

      return ListUtils17.toIntArray(result);
   }

   /**
    * Pairs statuses with names by position and keeps only names whose status is exactly -1.
    * Statuses past the end of the name array are skipped, and null input gives an empty array.
    * Example: statuses 0, -1 and -1 with names A and B give B.
    */
   public static final String[] filterDeniedPermissions(int[] grantResults, String[] permissions) {
      ArrayList denied = new ArrayList<>();
      if (grantResults != null && permissions != null) {
         int index = 0;

         for (int grantResult : grantResults) {
            int next = index + 1;
            if (index < permissions.length && grantResult == -1) {
               denied.add(permissions[index]);
            }

            index = next;
         }
      }

      return (String[]) denied.toArray(new String[0]);
   }
}
