/*
 * Logs a change_download_permission event. An argument of 0 is sent as "on" and any other value as
 * "off". The is_private flag is 1 or 0 from the account's current private state.
 */
package app.ui;

public final class DownloadPermissionLogger {
    public static final DownloadPermissionLogger INSTANCE = new DownloadPermissionLogger();

    public static void logDownloadPermissionChange(int i) {
        PaasEventTrackProxy.INSTANCE.onEventV3("change_download_permission", new EventParams21().putString("enter_from", "download_permission").putString("to_status", i == 0 ? "on" : "off").putInt(PrivacySettingSheetLauncher.isPrivateAccount() ? 1 : 0, "is_private").map);
    }
}
