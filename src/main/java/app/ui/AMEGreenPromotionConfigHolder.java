/*
 * Holds a default promotion config built once when the class initializes, plus a mutable override
 * slot that stays null until some caller assigns it.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectcreator.experiments.AMEGreenPromotionOriginalConfigData;

public final class AMEGreenPromotionConfigHolder {
    public static final AMEGreenPromotionOriginalConfigData defaultConfig;
    public static AMEGreenPromotionOriginalConfigData overrideConfig;

    static {
        // Built in the static initializer, so the default exists before any read of the class's
        // fields.
        defaultConfig = new AMEGreenPromotionOriginalConfigData(
                false,
                "aweme://lynxview/?url=",
                "https://cdn.example/obj/effect-source/10/resource/effect_lynx/pages/ame-greenscreen-campaign/template.js",
                "&use_spark=1&hide_nav_bar=1&should_full_screen=1&trans_status_bar=1&channel=tiktok_effect_lynx&bundle=pages/ame-greenscreen-campaign/template.js&dynamic=2&bdhm_bid=ttep_lynx&bdhm_pid=ame-greenscreen-campaign"
        );
    }
}
