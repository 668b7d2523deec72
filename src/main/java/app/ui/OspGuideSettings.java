/*
 * Reads the boolean flag ec_osp_guide_to_fill_msg from the primary settings provider.
 */
package app.ui;

public final class OspGuideSettings {
    public static boolean isOspGuideToFillMsgEnabled() {
        return SettingsProvider.getPrimaryProvider().getBoolean(31744, "ec_osp_guide_to_fill_msg", true, false);
    }
}
