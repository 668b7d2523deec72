/*
 * Loads a theme-specific social avatar image into a banner view holder, wrapping the work in a
 * begin/end trace pair.
 */
package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.feature.socialavatar.SocialAvatarFeature
import com.ss.android.ugc.tiktok.lite.R

private suspend fun bannerEntranceCoroutine(argument: SocialAvatarViewHolder) {
    TraceLogger.begin("AiMojiBannerEntranceViewHolder@7ccf.<init>\$4")
    // Without the feature, ends the trace before returning so every begin still has its end.
    val feature = SocialAvatarFeature.getSocialAvatarFeature() ?: run {
        TraceLogger.end("AiMojiBannerEntranceViewHolder@7ccf.<init>\$4")
        return
    }
    val isDarkMode = ThemeUtils.isDarkMode(argument.itemView.context)
    // The requested key depends only on whether the item view's context is in dark mode.
    val url = feature.fetchAvatarUrl(
        if (isDarkMode) "social_avatar_reaction_dark" else "social_avatar_reaction_light"
    )
    // A null URL leaves the view untouched.
    url?.let {
        val request = ImageRequestFactory.createRequest(url)
        ImageRequestHelper.setStyle(request, StickerStyle.STABLE_STICKER)
        request.target = argument.itemView.findViewById<DraftEffectMarker?>(R.id.n19)
        ViewUtils.loadImage(request)
    }
    TraceLogger.end("AiMojiBannerEntranceViewHolder@7ccf.<init>\$4")
}
