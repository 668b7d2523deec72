/*
 * Holds a fallback pair of light and dark intro image URLs, read by callers through the deferred
 * lazyConfig wrapper.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.api.abtest.IMSocialAvatarIntroImageAssetCDNConfigData

object AvatarIntroImageConfig {

    /**
     * FestiveIntroImageView falls back to these fixed URLs when no festive URL is available.
     */
    val defaultConfig = IMSocialAvatarIntroImageAssetCDNConfigData(
        introLightModeCDNUrl = "https://cdn.example/social_avatar_intro_sheet/default_light.webp",
        introDarkModeCDNUrl = "https://cdn.example/social_avatar_intro_sheet/default_dark.webp"
    )

    // IM社交头像卡片样式下发图片能力的配置类对象，延迟获取
    val lazyConfig = ActivityResultImpl.createLazy { defaultConfig }
}
