/*
 * Builds and sends album-related analytics events. Each report method fills an EventParams7 with
 * page, shoot way, camera-cell flag, access type and creation id, then sends it through
 * EventTracker43.trackEventAll. The two hint-setting events also add login and permission states
 * as "1" or "0" strings.
 */
package app.ui;

public final class ReportTracker {
    public static final ReportTracker INSTANCE = new ReportTracker();

    /**
     * Partial media access is checked first and gives 1; otherwise granted storage permission
     * gives -1, and neither gives 0.
     */
    public static int getAccessType() {
        return PhotoSelectService.hasPartialMediaAccess() ? 1 : PhotoSelectService.hasMediaStoragePermission() ? -1 : 0;
    }

    /**
     * Parameter order: str is shoot_way, str2 is from_page, str3 is creation_id, and z is the
     * camera-cell flag.
     */
    public static void reportClickHintAlbumSetting(String str, String str2, String str3, boolean z) {
        EventParams7 eventParams7 = new EventParams7();
        eventParams7.putString("from_page", str2);
        eventParams7.putString("shoot_way", str);
        // putInt takes the value first and the key second, unlike putString.
        eventParams7.putInt(z ? 1 : 0, "page_with_camera_cell");
        eventParams7.putInt(getAccessType(), "access_type");
        eventParams7.putString("creation_id", str3);
        eventParams7.putString("is_login", ((AccountUserServiceImpl) ServiceLocator31.getAccountUserService()).isLogin() ? "1" : "0");
        eventParams7.putString("has_camera_permission", PermissionResultUtils.hasPermission("android.permission.CAMERA") ? "1" : "0");
        eventParams7.putString("has_microphone_permission", PermissionResultUtils.hasPermission("android.permission.RECORD_AUDIO") ? "1" : "0");
        eventParams7.putString("has_upload_permission", PhotoAccessPolicy.getUploadPermission());
        eventParams7.putString("is_private_access", PhotoAccessPolicy.isPrivateAccess(true) ? "1" : "0");
        EventTracker43.trackEventAll("click_hint_album_setting", eventParams7.params);
    }

    /**
     * Sends only the five shared fields, without login or permission states.
     */
    public static void reportClickMorePhotoButton(String str, String str2, String str3, boolean z) {
        EventParams7 eventParams7 = new EventParams7();
        eventParams7.putString("from_page", str2);
        eventParams7.putString("shoot_way", str);
        eventParams7.putInt(z ? 1 : 0, "page_with_camera_cell");
        eventParams7.putInt(getAccessType(), "access_type");
        eventParams7.putString("creation_id", str3);
        EventTracker43.trackEventAll("click_more_photo_button", eventParams7.params);
    }

    /**
     * Sends the same fields as reportClickHintAlbumSetting under a different event name, so a
     * field added to one is not added to the other automatically.
     */
    public static void reportShowHintAlbumSetting(String str, String str2, String str3, boolean z) {
        EventParams7 eventParams7 = new EventParams7();
        eventParams7.putString("from_page", str2);
        eventParams7.putString("shoot_way", str);
        eventParams7.putInt(z ? 1 : 0, "page_with_camera_cell");
        eventParams7.putInt(getAccessType(), "access_type");
        eventParams7.putString("creation_id", str3);
        eventParams7.putString("is_login", ((AccountUserServiceImpl) ServiceLocator31.getAccountUserService()).isLogin() ? "1" : "0");
        eventParams7.putString("has_camera_permission", PermissionResultUtils.hasPermission("android.permission.CAMERA") ? "1" : "0");
        eventParams7.putString("has_microphone_permission", PermissionResultUtils.hasPermission("android.permission.RECORD_AUDIO") ? "1" : "0");
        eventParams7.putString("has_upload_permission", PhotoAccessPolicy.getUploadPermission());
        eventParams7.putString("is_private_access", PhotoAccessPolicy.isPrivateAccess(true) ? "1" : "0");
        EventTracker43.trackEventAll("show_hint_album_setting", eventParams7.params);
    }
}
