/*
 * Defines the ad log events for nova-like effect components, all under tag "draw_ad". The refer
 * string names the component: premium fullscreen, after-like button, standard sticker or button
 * shake. internalLogics derives the aweme, ad-traffic and author-id values from the holder's
 * aweme, and every event lists those three keys through LogDefiners.standard.combine. The
 * "othershow_fail" events also list failReasonKey, and the after-like show event lists
 * afterLikeKey; internalLogics fills neither of these.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.isAdTraffic

class NovaLikeFullscreenLogic(
    vararg args: Any?
) : AbsLogicHolder(*args) {

    /**
     * Built once at construction, unlike the getter in AdPlayModule. adTrafficKey gets the Boolean
     * from isAdTraffic as the string "true" or "false".
     */
    override val internalLogics: Array<Logic<*>> = arrayOf<Logic<*>>(
        Logic(NovaLikeParams.awemeKey) { aweme },
        Logic(NovaLikeParams.adTrafficKey) { isAdTraffic(aweme).toString() },
        Logic(NovaLikeParams.authorIdKey) { getAuthorUid(aweme) }
    )

    val premiumFailLog: AdLogEvent

    val afterLikeButtonShowLog: AdLogEvent

    val afterLikeButtonFailLog: AdLogEvent

    val standardStickerShowLog: AdLogEvent

    val standardStickerFailLog: AdLogEvent

    val buttonShakeLog: AdLogEvent

    init {
        val definer = LogDefiners.standard
        premiumFailLog = LogDefiner.define("draw_ad", "othershow_fail", "nova_like_premium_fullscreen",
            definer.combine(NovaLikeParams.failReasonKey, NovaLikeParams.awemeKey, NovaLikeParams.adTrafficKey,
                NovaLikeParams.authorIdKey))
        afterLikeButtonShowLog = LogDefiner.define("draw_ad", "othershow", "nova_like_afterlike_button",
            definer.combine(NovaLikeParams.afterLikeKey, NovaLikeParams.awemeKey, NovaLikeParams.adTrafficKey,
                NovaLikeParams.authorIdKey))
        afterLikeButtonFailLog = LogDefiner.define("draw_ad", "othershow_fail", "nova_like_afterlike_button",
            definer.combine(NovaLikeParams.failReasonKey, NovaLikeParams.awemeKey, NovaLikeParams.adTrafficKey,
                NovaLikeParams.authorIdKey))
        standardStickerShowLog = LogDefiner.define("draw_ad", "othershow", "nova_like_standrad_sticker",
            definer.combine(NovaLikeParams.awemeKey, NovaLikeParams.adTrafficKey, NovaLikeParams.authorIdKey))
        standardStickerFailLog = LogDefiner.define("draw_ad", "othershow_fail", "nova_like_standrad_sticker",
            definer.combine(NovaLikeParams.failReasonKey, NovaLikeParams.awemeKey, NovaLikeParams.adTrafficKey,
                NovaLikeParams.authorIdKey))
        // The button-shake event carries only the three shared keys, like the standard sticker
        // show event.
        buttonShakeLog = LogDefiner.define("draw_ad", "othershow", "nova_like_button_shake",
            definer.combine(NovaLikeParams.awemeKey, NovaLikeParams.adTrafficKey, NovaLikeParams.authorIdKey))
    }
}
