/*
 * Reports whether the enable_osp_submit_button_skeleton setting is on, as read from the primary
 * settings provider.
 */
package app.ui;

public final class SubmitButtonSkeletonConfig {
    public SubmitButtonSkeletonConfig() {
    }

    public static boolean isSkeletonEnabled() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "enable_osp_submit_button_skeleton", true, false);
    }
}
