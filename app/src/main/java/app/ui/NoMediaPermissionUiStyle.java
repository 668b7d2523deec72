/*
 * Each method reads the integer setting "studio_no_media_permission_optimize_ui_style" afresh from
 * the primary provider and tests it for 1, 2 or 3, so the default 0 matches none of them.
 */
package app.ui;

public final class NoMediaPermissionUiStyle {

    public static boolean isStyleOne() {
        return SettingsManager2.getPrimaryProvider().getIntSetting(31744, 0, "studio_no_media_permission_optimize_ui_style", true) == 1;
    }

    public static boolean isStyleTwo() {
        return SettingsManager2.getPrimaryProvider().getIntSetting(31744, 0, "studio_no_media_permission_optimize_ui_style", true) == 2;
    }

    public static boolean isStyleThree() {
        return SettingsManager2.getPrimaryProvider().getIntSetting(31744, 0, "studio_no_media_permission_optimize_ui_style", true) == 3;
    }
}
