/*
 * Loads an avatar image into the assem's avatar view inside a trace span, picking the dark or
 * light avatar type from the theme of the view's context.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.sticker.impl.messagelist.AiMojiEntranceAssem
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarService

suspend fun loadAiMojiAvatar(assem: AiMojiEntranceAssem) {
    TraceLogger.begin("AiMojiEntranceAssem@f2f.onViewCreated$7")
    // When the service lookup yields null, nothing is loaded, but the trace span still ends.
    pluggableSpi(ISocialAvatarService::class.java)?.let {
        val avatarType = if (ThemeUtils.isDarkMode(assem.avatarImage.value.context)) {
            "social_avatar_card_img_dark"
        } else {
            "social_avatar_card_img_light"
        }
        val url = it.deleteAvatar(avatarType)
        val requestBuilder = ImageRequestFactory.create(url)
        requestBuilder.target = assem.avatarImage.value
        requestBuilder.execute()
    }
    TraceLogger.end("AiMojiEntranceAssem@f2f.onViewCreated$7")
}
