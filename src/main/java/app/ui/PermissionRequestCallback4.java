/*
 * Resolves a gallery permission request into one of four strings (limited, granted, denied or
 * undecided), writes it into a GalleryPermissionResult and delivers it through the
 * CompletionBlock. onPermissionResult first checks, on API 34 and above, whether only
 * user-selected visual media was granted. It then scans every state for grants and denials and
 * picks the string by a fixed priority: limited, then granted, then denied, otherwise undecided.
 * Each outcome passes the same string to GalleryPermissionMethod.reportStatus and then
 * reportResult before block.onSuccess is called with an empty message.
 */
package app.ui;

import android.os.Build;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

import java.util.LinkedHashMap;

import kotlin.collections.MapsKt;

public final class PermissionRequestCallback4 implements PermissionCallback2 {
    public final GalleryPermissionResult result;
    public final GalleryPermissionMethod method;
    public final GalleryPermissionParams params;
    public final CompletionBlock<GalleryPermissionResult> block;

    public PermissionRequestCallback4(GalleryPermissionResult galleryPermissionResult, GalleryPermissionMethod galleryPermissionMethod, GalleryPermissionParams galleryPermissionParams, CompletionBlock<GalleryPermissionResult> completionBlock) {
        this.result = galleryPermissionResult;
        this.method = galleryPermissionMethod;
        this.params = galleryPermissionParams;
        this.block = completionBlock;
    }

    @Override
    public final void onPermissionResult(PermissionResult2... permissionResult2Arr) {
        boolean zDenied;
        boolean zVisualSelected;
        // Below API 34 the limited case is never chosen, so the outcome depends only on the state
        // loop.
        if (Build.VERSION.SDK_INT >= 34) {
            int length = permissionResult2Arr.length;
            // The map is sized from the entry count, but never below 16; for example, three
            // entries still get a capacity of 16.
            int iMapCapacity = MapsKt.mapCapacity(length);
            if (iMapCapacity < 16) {
                iMapCapacity = 16;
            }
            LinkedHashMap linkedHashMap = new LinkedHashMap(iMapCapacity);
            for (PermissionResult2 permissionResult2 : permissionResult2Arr) {
                // The map is keyed by permission name, so a repeated permission keeps the value of
                // its last entry. Any state other than GRANTED stores false.
                linkedHashMap.put(permissionResult2.permission, Boolean.valueOf(permissionResult2.state == PermissionState.GRANTED));
            }
            Boolean bool = (Boolean) linkedHashMap.get("android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
            // A permission absent from the results counts as not granted.
            boolean zBooleanValue = bool != null ? bool.booleanValue() : false;
            Boolean bool2 = (Boolean) linkedHashMap.get("android.permission.READ_MEDIA_IMAGES");
            boolean zBooleanValue2 = bool2 != null ? bool2.booleanValue() : false;
            // Example: USER_SELECTED granted with IMAGES and VIDEO denied gives limited, while
            // USER_SELECTED and IMAGES both granted does not.
            Boolean bool3 = (Boolean) linkedHashMap.get("android.permission.READ_MEDIA_VIDEO");
            // 只授予了部分照片/视频访问（未授予完整图片、视频权限）时视为 limited
            zVisualSelected = zBooleanValue && !(zBooleanValue2 || (bool3 != null ? bool3.booleanValue() : false));
        } else {
            zVisualSelected = false;
        }
        // zAllGranted starts true, so an empty results array reports granted. zDenied starts
        // false, so it only turns on for a real denial.
        boolean zAllGranted = true;
        zDenied = false;
        for (PermissionResult2 permissionResult22 : permissionResult2Arr) {
            // Unlike the camera and microphone callbacks, unlisted states do not throw. They only
            // clear zAllGranted, which ends in undecided unless another entry was denied.
            switch (permissionResult22.state) {
                case GRANTED:
                    break;
                case THIS_OPERATION_NOT_PERMITTED:
                case DENIED_PERMANENT:
                    zDenied = true;
                    // 继续执行 default：被拒绝也不算全部授予
                default:
                    zAllGranted = false;
                    break;
            }
        }
        // limited is checked first, so it wins even when other entries were denied or every entry
        // was granted.
        if (zVisualSelected) {
            this.result.setPermission("limited");
            GalleryPermissionMethod galleryPermissionMethod = this.method;
            GalleryPermissionParams galleryPermissionParams = this.params;
            galleryPermissionMethod.getClass();
            GalleryPermissionMethod.reportStatus(galleryPermissionParams, "limited");
            GalleryPermissionMethod galleryPermissionMethod2 = this.method;
            GalleryPermissionParams galleryPermissionParams2 = this.params;
            galleryPermissionMethod2.getClass();
            GalleryPermissionMethod.reportResult(galleryPermissionParams2, "limited");
        } else if (zAllGranted) {
            this.result.setPermission("granted");
            GalleryPermissionMethod galleryPermissionMethod3 = this.method;
            GalleryPermissionParams galleryPermissionParams3 = this.params;
            galleryPermissionMethod3.getClass();
            GalleryPermissionMethod.reportStatus(galleryPermissionParams3, "granted");
            GalleryPermissionMethod galleryPermissionMethod4 = this.method;
            GalleryPermissionParams galleryPermissionParams4 = this.params;
            galleryPermissionMethod4.getClass();
            GalleryPermissionMethod.reportResult(galleryPermissionParams4, "granted");
        } else if (zDenied) {
            this.result.setPermission("denied");
            GalleryPermissionMethod galleryPermissionMethod5 = this.method;
            GalleryPermissionParams galleryPermissionParams5 = this.params;
            galleryPermissionMethod5.getClass();
            GalleryPermissionMethod.reportStatus(galleryPermissionParams5, "denied");
            GalleryPermissionMethod galleryPermissionMethod6 = this.method;
            GalleryPermissionParams galleryPermissionParams6 = this.params;
            galleryPermissionMethod6.getClass();
            GalleryPermissionMethod.reportResult(galleryPermissionParams6, "denied");
        } else {
            this.result.setPermission("undecided");
            GalleryPermissionMethod galleryPermissionMethod7 = this.method;
            GalleryPermissionParams galleryPermissionParams7 = this.params;
            galleryPermissionMethod7.getClass();
            GalleryPermissionMethod.reportStatus(galleryPermissionParams7, "undecided");
            GalleryPermissionMethod galleryPermissionMethod8 = this.method;
            GalleryPermissionParams galleryPermissionParams8 = this.params;
            galleryPermissionMethod8.getClass();
            GalleryPermissionMethod.reportResult(galleryPermissionParams8, "undecided");
        }
        // Called exactly once per result callback, after whichever pair of report calls ran.
        this.block.onSuccess(this.result, "");
    }

    @Override
    public final void onCanceled() {
        // Cancellation skips the SDK check and the state loop and always reports undecided.
        this.result.setPermission("undecided");
        GalleryPermissionMethod galleryPermissionMethod = this.method;
        GalleryPermissionParams galleryPermissionParams = this.params;
        galleryPermissionMethod.getClass();
        GalleryPermissionMethod.reportStatus(galleryPermissionParams, "undecided");
        GalleryPermissionMethod galleryPermissionMethod2 = this.method;
        GalleryPermissionParams galleryPermissionParams2 = this.params;
        galleryPermissionMethod2.getClass();
        GalleryPermissionMethod.reportResult(galleryPermissionParams2, "undecided");
        this.block.onSuccess(this.result, "");
    }
}
