/*
 * Answers which media-reading permissions the app holds on the running Android version and starts
 * requests for them. Every check goes through allPermissionsGranted, which asks PermissionChecker8
 * about each name against the application from ServiceLocator30 and treats only status 0 as
 * granted. getRequiredPermissions picks names for a SelectRequest by API level: the storage write
 * permission below 33, per-type read-media permissions on 33, and those plus the user-selected
 * permission on 34 and above. doRequestMediaPermission uses that list either to report an existing
 * grant at once or to start a request whose result goes to MediaPermissionChecker2.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Build;

import com.bytedance.bpea.cert.token.TokenCert;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class MediaPermissionChecker {
   public static final MediaPermissionChecker INSTANCE = new MediaPermissionChecker();

   /**
    * Below API 33 this goes straight to the storage write check. On 33 and above it first checks
    * the type's read-media permissions. If those are not all held, API 33 falls back to the write
    * check, while 34 and above first accept the user-selected permission. Example: on API 34 with
    * IMAGE, images denied and user-selected granted, the result is true.
    */
   public static boolean hasMediaPermission(SelectRequest type) {
      label97:
      if (Build.VERSION.SDK_INT >= 33) {
         String[] permissions;
         switch (type) {
            case IMAGE_AND_VIDEO:
               permissions = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"};
               break;
            case IMAGE:
               permissions = new String[]{"android.permission.READ_MEDIA_IMAGES"};
               break;
            case VIDEO:
               permissions = new String[]{"android.permission.READ_MEDIA_VIDEO"};
               break;
            default:
               throw new NoWhenBranchException();
         }

         if (allPermissionsGranted(permissions)) {
            return true;
         }

         if (Build.VERSION.SDK_INT < 34) {
            break label97;
         }

         if (hasPermission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) {
            return true;
         }
      }

      // Reached below API 33, on API 33 after the read-media check fails, or on 34 and above when
      // neither the read-media permissions nor user-selected access is held.
      return hasPermission("android.permission.WRITE_EXTERNAL_STORAGE");
   }

   /**
    * Unlike hasMediaPermission, this ignores the storage write permission. On API 34 and above it
    * needs only the user-selected permission, so partial selection counts as readable.
    */
   public static boolean hasReadMediaPermission() {
      String[] permissions;
      if (Build.VERSION.SDK_INT < 33) {
         return hasPermission("android.permission.READ_EXTERNAL_STORAGE");
      } else if (Build.VERSION.SDK_INT < 34) {
         permissions = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"};
         return allPermissionsGranted(permissions);
      } else {
         permissions = new String[]{"android.permission.READ_MEDIA_VISUAL_USER_SELECTED"};
         return allPermissionsGranted(permissions);
      }
   }

   /**
    * True on API 33 and above when both the image and video read permissions are held. In every
    * other case, including API 33 with either one missing, the result is whether the storage write
    * permission is held.
    */
   public static boolean hasMediaStoragePermission() {
      String[] permissions;
      boolean granted;
      if (Build.VERSION.SDK_INT >= 33) {
         permissions = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"};
         if (allPermissionsGranted(permissions)) {
            granted = true;
            return granted ? true : hasPermission("android.permission.WRITE_EXTERNAL_STORAGE");
         }
      }

      granted = false;
      return granted ? true : hasPermission("android.permission.WRITE_EXTERNAL_STORAGE");
   }

   // True when only the user-selected subset of images/videos is accessible
   public static boolean hasPartialMediaAccess() {
      boolean partial;
      if (Build.VERSION.SDK_INT >= 34) {
         // Reaching the end of this block means user-selected is denied or both full permissions
         // are granted. Breaking out means user-selected is held while images or video is missing.
         // Example: user-selected and images granted with video denied gives true.
         label28: {
            if (hasPermission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) {
               if (!hasPermission("android.permission.READ_MEDIA_IMAGES")) {
                  break label28;
               }

               if (!hasPermission("android.permission.READ_MEDIA_VIDEO")) {
                  break label28;
               }
            }

            partial = false;
            return partial;
         }

         partial = true;
      } else {
         partial = false;
      }

      return partial;
   }

   /**
    * Status 0 is the platform's granted value, and any other status fails the whole check. An
    * empty array yields true because the loop has nothing to reject.
    */
   public static boolean allPermissionsGranted(String[] permissions) {
      Application application = ServiceLocator30.application;
      ArrayList<Integer> results = new ArrayList<>(permissions.length);
      for (String permission : permissions) {
         results.add(Integer.valueOf(PermissionChecker8.checkPermission(application, permission)));
      }

      int[] grantResults = ListUtils17.toIntArray(results);
      for (int result : grantResults) {
         if (result != 0) {
            return false;
         }
      }

      return true;
   }

   public static boolean hasPermission(String permission) {
      return allPermissionsGranted(new String[]{permission});
   }

   /**
    * Example: VIDEO on API 34 yields user-selected then video, and IMAGE_AND_VIDEO on API 33
    * yields images then video. Below 33 the type is ignored and only the storage write permission
    * is returned.
    */
   public static String[] getRequiredPermissions(SelectRequest type) {
      boolean needImages = type == SelectRequest.IMAGE || type == SelectRequest.IMAGE_AND_VIDEO;
      boolean needVideo = type == SelectRequest.VIDEO || type == SelectRequest.IMAGE_AND_VIDEO;
      int sdk = Build.VERSION.SDK_INT;
      String video = "android.permission.READ_MEDIA_VIDEO";
      String images = "android.permission.READ_MEDIA_IMAGES";
      String[] permissions;
      if (sdk >= 34) {
         permissions = new String[3];
         permissions[0] = "android.permission.READ_MEDIA_VISUAL_USER_SELECTED";
         permissions[1] = needImages ? images : null;
         permissions[2] = needVideo ? video : null;
      } else if (sdk >= 33) {
         permissions = new String[2];
         permissions[0] = needImages ? images : null;
         permissions[1] = needVideo ? video : null;
      } else {
         permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
      }

      // Drop the permissions that are not needed for this media type
      List list = ListUtils17.toArrayList(ArrayUtils.filterNotNull(permissions));
      return (String[]) ((ArrayList) list).toArray(new String[0]);
   }

   /**
    * The pair's second value uses 1 for granted and 0 otherwise, the opposite of the platform
    * status codes, where 0 means granted.
    */
   public static final Pair<String, Integer> getPermissionGrantState(String permission) {
      INSTANCE.getClass();
      Integer granted = hasPermission(permission) ? 1 : 0;
      return new Pair<>(permission, granted);
   }

   /**
    * Acts only on API 34 and above; on lower levels nothing is requested and onResult is not used.
    * With partial access it re-requests the user-selected, video and image permissions, handing
    * onResult to PermissionResultHandler2 with the value 6. Without partial access it opens the
    * photo picker for the given type instead.
    */
   public static void requestPartialMediaAccess(
      HostActivity activity,
      SelectRequest type,
      TokenCert cert,
      Function0 onResult
   ) {
      if (Build.VERSION.SDK_INT >= 34) {
         if (hasPartialMediaAccess()) {
            String[] permissions = new String[]{
               "android.permission.READ_MEDIA_VISUAL_USER_SELECTED",
               "android.permission.READ_MEDIA_VIDEO",
               "android.permission.READ_MEDIA_IMAGES"
            };
            PermissionRequest5.INSTANCE.newRequest(activity, cert).permission(permissions).withCallback(new PermissionResultHandler2(onResult, 6));
         } else {
            MediaPickerHelper.INSTANCE.getClass();
            MediaPickerHelper.launchPhotoPicker(activity, type);
         }
      }
   }

   /**
    * Fixes the media type to IMAGE_AND_VIDEO and delegates to doRequestMediaPermission. The
    * checker argument is only touched through getClass, which throws if it is null.
    */
   public static void requestMediaPermission2$default(
      MediaPermissionChecker checker,
      HostActivity activity,
      TokenCert cert,
      MediaPermissionCallback2 mediaCallback,
      PermissionGrantCallback grantCallback
   ) {
      SelectRequest type = SelectRequest.IMAGE_AND_VIDEO;
      checker.getClass();
      doRequestMediaPermission(activity, cert, type, mediaCallback, grantCallback);
   }

   /**
    * The first two branches report GRANTED_BEFORE_REQUEST synchronously to grantCallback and never
    * reach mediaCallback. The last branch defers both callbacks to MediaPermissionChecker2 until
    * the request completes.
    */
   public static void doRequestMediaPermission(
      Activity activity,
      TokenCert cert,
      SelectRequest type,
      MediaPermissionCallback2 mediaCallback,
      PermissionGrantCallback grantCallback
   ) {
      AutoPickLogTag logTag = AutoPickLogTag.INSTANCE;
      ToolsLog.info(logTag, "MediaPermissionChecker", "requestMediaPermission");
      String[] permissions = getRequiredPermissions(type);
      // When every permission is already granted, the reported results are a run of 0 statuses,
      // one per requested name.
      if (allPermissionsGranted(permissions)) {
         ToolsLog.info(logTag, "MediaPermissionChecker", "requestMediaPermission(before): allPermissionsGranted 1");
         if (grantCallback != null) {
            PermissionResult result = PermissionResult.GRANTED_BEFORE_REQUEST;
            ArrayList<Integer> results = new ArrayList<>(permissions.length);
            int length = permissions.length;
            for (int index = 0; index < length; index++) {
               results.add(Integer.valueOf(0));
            }

            grantCallback.onPermissionResult(result, permissions, ListUtils17.toIntArray(results));
         }
         return;
      }

      // Partial access counts as granted when images and video are both granted or both denied
      if (Build.VERSION.SDK_INT >= 34 && hasPermission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
            && !(hasPermission("android.permission.READ_MEDIA_IMAGES") ^ hasPermission("android.permission.READ_MEDIA_VIDEO"))) {
         ToolsLog.info(logTag, "MediaPermissionChecker", "requestMediaPermission(before): allPermissionsGranted 2");
         if (grantCallback != null) {
            PermissionResult result = PermissionResult.GRANTED_BEFORE_REQUEST;
            // Here the statuses are read live, so they can mix 0 and -1. Example: on API 34 with
            // IMAGE_AND_VIDEO and only user-selected granted, the names are user-selected, images
            // and video, with results 0, -1 and -1.
            ArrayList<Integer> results = new ArrayList<>(permissions.length);
            for (String permission : permissions) {
               INSTANCE.getClass();
               results.add(Integer.valueOf(hasPermission(permission) ? 0 : -1));
            }

            grantCallback.onPermissionResult(result, permissions, ListUtils17.toIntArray(results));
         }
         return;
      }

      // The error log carries a fresh Throwable so that the calling stack is recorded whenever a
      // real request is about to start.
      ErrorLogHelper.logResult(logTag, "MediaPermissionChecker", "requestMediaPermission(after)", new Throwable("by who"));
      // A copy of the array goes to the request, while the original goes to
      // MediaPermissionChecker2 together with the type and both callbacks.
      PermissionRequest5.INSTANCE
         .newRequest(activity, cert)
         .permission(Arrays.copyOf(permissions, permissions.length))
         .withCallback(new MediaPermissionChecker2(grantCallback, type, mediaCallback, permissions));
   }
}
