/*
 * Supplies the URL set for auto pick lottie files, guide videos and guide covers.
 * getResourceParams asks the primary settings provider for the value under the
 * studio_auto_pick_mae_resource_urls key and passes the built-in set as the default.
 */
package app.ui;

import com.ss.android.ugc.aweme.autopick.config.AutoPickMaeResourceParams;

public final class AutoPickResourceUrls {
    /**
     * Built-in set, used as the provider default and again when the provider returns null.
     */
    public static final AutoPickMaeResourceParams defaultParams = new AutoPickMaeResourceParams(
            "https://resources.example/obj/creation-obj-us/creation_auto_pick_long_loading_lottie.zip",
            "https://resources.example/obj/creation-obj-us/creation_autocut_dotloading_lottie.json",
            "https://resources.example/obj/creation-obj-us/creation_autocut_editlight_lottie.json",
            "https://resources.example/obj/creation-obj-us/creation_autocut_auth_guide_video_light_v2.mp4",
            "https://resources.example/obj/creation-obj-us/creation_autocut_auth_guide_video_dark_v2.mp4",
            "https://resources.example/obj/creation-obj-us/creation_autocut_auth_guide_cover_light.png",
            "https://resources.example/obj/creation-obj-us/creation_autocut_auth_guide_cover_dark.png"
    );

    public static final AutoPickMaeResourceParams getResourceParams() {
        AutoPickMaeResourceParams configured = (AutoPickMaeResourceParams) SettingsManager2.getPrimaryProvider()
                .getValue(AutoPickMaeResourceParams.class, defaultParams, "studio_auto_pick_mae_resource_urls", true);
        // A null from the provider is handled the same as having no setting at all.
        if (configured != null) return configured;
        return defaultParams;
    }
}
