/*
 * Supplies the default list of avatar resource keys for local group avatars and reads the
 * local_group_avatar setting once, on first access, passing that list as the default.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.setting.IMLocalGroupAvatarConfig

object ImLocalGroupAvatarSettings {
    /**
     * Mixes bare keys and a file name. This object only passes them to IMLocalGroupAvatarConfig
     * and never reads them itself.
     */
    val defaultAvatarConfig = IMLocalGroupAvatarConfig(
        listOf(
            "tiktok-obj/1668824063164418",
            "tiktok-obj/1613746256880653",
            "tiktok-obj/1613746256880653",
            "3796/2975850990",
            "musically-maliva-obj/1594805258216454",

            "default_user_icon.png",

            "3791/5035712059",
            "3795/3033762272",
            "3792/5112637127",
            "3791/5070639578",
            "3797/2889309425",
            "3793/3114521287",
            "3796/2975850990",
            "3795/3044413937",
            "3795/3047680722",
            "3793/3131589739",
            "93e0001f51ea84265261",
            "tiktok-obj/1670824625177601",
            "tiktok-obj/6953979778873425922"
        )
    )

    val avatarConfigLazy = lazy {
        SettingsManager.instance().getValueSafely(
            "local_group_avatar",
            IMLocalGroupAvatarConfig::class.java,
            defaultAvatarConfig
        )
    }
}
