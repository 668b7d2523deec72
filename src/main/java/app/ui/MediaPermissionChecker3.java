/*
 * Static helpers that pick the media permissions that apply on the running Android level, then
 * check or request them. allPermissionsGranted is where grant state is queried, and the other
 * checks build on it. getRequiredPermissions chooses the list by SDK level and media type, and
 * both shouldShowRationale and requestMediaPermission3 start from that list.
 * requestMediaPermission3 answers at once through trueCallback when current access is enough;
 * otherwise it hands the request to PermissionRequest5.
 */
package app.ui;

import android.content.Context;
import android.os.Build;

import com.bytedance.bpea.cert.token.TokenCert;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MediaPermissionChecker3 {

    public static final int DEFAULT_CODE = 0;

    /**
     * 是否有媒体文件读取权限
     */
    public static boolean hasStoragePermission() {
        // On API 33 and up, a READ_MEDIA_IMAGES grant is enough. Without it, and on any lower
        // level, the answer falls to WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String[] permissions = {
                    android.Manifest.permission.READ_MEDIA_IMAGES,
            };
            if (allPermissionsGranted(permissions)) {
                return true;
            }
        }

        return isPermissionGranted(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 检查指定权限是否都授予。
     */
    public static boolean allPermissionsGranted(String[] permissions) {
        Context context = PermissionChecker8.getAppContext();
        // Every permission is checked before any result is examined. A result of 0 equals
        // PackageManager.PERMISSION_GRANTED, so any other value fails the whole set. An empty
        // array returns true.
        ArrayList<Integer> results = new ArrayList<>(permissions.length);
        for (String permission : permissions) {
            results.add(SelfPermissionChecker.check(context, permission));
        }
        for (int result : ListUtils17.toIntArray(results)) {
            if (result != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * 检查某个权限是否授权。
     */
    public static boolean isPermissionGranted(String permission) {
        return allPermissionsGranted(new String[]{permission});
    }

    public static boolean hasUserSelectedOnlyAccess() {
        // READ_MEDIA_VISUAL_USER_SELECTED exists only from API 34, so lower levels return false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return false;
        }

        // 同时 没有完全权限
        return isPermissionGranted(android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) &&
                !isPermissionGranted(android.Manifest.permission.READ_MEDIA_IMAGES);
    }

    public static String[] getRequiredPermissions(MediaType9 mediaType) {
        boolean needImage = mediaType == MediaType9.IMAGE || mediaType == MediaType9.IMAGE_AND_VIDEO;
        boolean needVideo = mediaType == MediaType9.VIDEO || mediaType == MediaType9.IMAGE_AND_VIDEO;

        String[] permissionsToRequest;
        // On API 34, READ_MEDIA_VISUAL_USER_SELECTED is always included and unneeded media slots
        // are null. For example, VIDEO builds {READ_MEDIA_VISUAL_USER_SELECTED, null,
        // READ_MEDIA_VIDEO}, and on API 33 IMAGE builds {READ_MEDIA_IMAGES, null}. Below API 33,
        // every type gets WRITE_EXTERNAL_STORAGE alone. A null type sets neither flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            permissionsToRequest = new String[]{
                    android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                    needImage ? android.Manifest.permission.READ_MEDIA_IMAGES : null,
                    needVideo ? android.Manifest.permission.READ_MEDIA_VIDEO : null
            };
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionsToRequest = new String[]{
                    needImage ? android.Manifest.permission.READ_MEDIA_IMAGES : null,
                    needVideo ? android.Manifest.permission.READ_MEDIA_VIDEO : null
            };
        } else {
            permissionsToRequest = new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        // The null slots go through ArrayUtils.filterNotNull and ListUtils17.toMutableList. The
        // cast that follows requires that list to be an ArrayList.
        List list = ListUtils17.toMutableList(ArrayUtils.filterNotNull(permissionsToRequest));
        return (String[]) ((ArrayList) list).toArray(new String[0]);
    }

    public static boolean shouldShowRationale(HostActivity activity,
                                              MediaType9 mediaType) {
        String[] requiredPermissions = getRequiredPermissions(mediaType);

        // Only the first missing permission matters, because every path inside the if returns.
        // With nothing missing, the result is false.
        for (String permission : requiredPermissions) {
            if (!isPermissionGranted(permission)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                        isPermissionGranted(android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)) {

                    // Example: an IMAGE request on API 34 with user-selected access granted and
                    // neither full permission makes the XOR false, so the method returns false.
                    if (!(isPermissionGranted(android.Manifest.permission.READ_MEDIA_IMAGES)
                            ^ isPermissionGranted(android.Manifest.permission.READ_MEDIA_VIDEO))) {
                        // android 14 半权限 而且不是视频或图片单独授权的
                        return false;
                    }
                }

                // Returns true as soon as a missing permission gets false from
                // PermissionChecker4.shouldShowRationale; if every missing one gets true, the
                // answer is false.
                for (String requiredPermission : requiredPermissions) {
                    if (!isPermissionGranted(requiredPermission)) {
                        if (!PermissionChecker4.shouldShowRationale(activity, requiredPermission, true)) {
                            return true;
                        }
                    }
                }
                return false;
            }
        }
        return false;
    }

    public static void requestMediaPermission3(HostActivity activity,
                                               TokenCert cert,
                                               MediaType9 mediaType,
                                               BooleanResultCallback4 booleanCallback,
                                               PermissionResultCallback trueCallback) {
        String method = "requestMediaPermission";
        ToolsLog.info(AutoPickLogTag.DEFAULT, "MediaPermissionChecker", method);

        String[] permissions = getRequiredPermissions(mediaType);
        // 先检测是否需要申请权限，如果需要弹出权限申请框，权限申请过以后做最终的trueCallback
        if (allPermissionsGranted(permissions)) {
            ToolsLog.info(AutoPickLogTag.DEFAULT, "MediaPermissionChecker", method + "(before): allPermissionsGranted 1");
            ArrayList<Integer> grantResults = new ArrayList<>(permissions.length);
            for (int i = 0; i < permissions.length; i++) {
                grantResults.add(0);
            }
            ListUtils17.toIntArray(grantResults);
            // No request is made here: trueCallback gets GRANTED_BEFORE_REQUEST, and
            // booleanCallback is not called.
            trueCallback.onResult(MenuActionTarget.GRANTED_BEFORE_REQUEST);
            return;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                isPermissionGranted(android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)) {

            // Mirrors the check in shouldShowRationale: with user-selected access held, and images
            // and video matching in grant state, the same early result is sent.
            if (!(isPermissionGranted(android.Manifest.permission.READ_MEDIA_IMAGES)
                    ^ isPermissionGranted(android.Manifest.permission.READ_MEDIA_VIDEO))) {
                // android 14 半权限 而且不是视频或图片单独授权的
                ToolsLog.info(AutoPickLogTag.DEFAULT, "MediaPermissionChecker", method + "(before): allPermissionsGranted 2");
                ArrayList<Integer> grantResults = new ArrayList<>(permissions.length);
                for (String permission : permissions) {
                    grantResults.add(isPermissionGranted(permission) ? 0 : -1);
                }
                ListUtils17.toIntArray(grantResults);
                trueCallback.onResult(MenuActionTarget.GRANTED_BEFORE_REQUEST);
                return;
            }
        }
        // The rationale flag is read before the request is built, so it reflects the state before
        // any prompt. The Throwable passed to logResult captures the calling stack.
        boolean shouldShowRationale = shouldShowRationale(activity, mediaType);
        ErrorLogHelper.logResult(AutoPickLogTag.DEFAULT, "MediaPermissionChecker", method + "(after)", new Throwable("by who"));
        // The permissions are passed as a copy. MediaPermissionCallback3 receives both callbacks,
        // the media type, the rationale flag and the list.
        PermissionRequest5.requester.forHost(activity, cert)
                .withPermissions(Arrays.copyOf(permissions, permissions.length))
                .withCallback(new MediaPermissionCallback3(trueCallback, mediaType, booleanCallback, shouldShowRationale, permissions));
    }
}
