/*
 * Defines the premium-fullscreen ad events for the nova-like effect and reports the end of an
 * effect view. Every event uses tag "draw_ad" and refer "nova_like_premium_fullscreen". Each also
 * lists the aweme, ad-traffic and author-id keys that internalLogics derives from the holder's
 * aweme. logEffectViewEnd chooses, on each call, between the ad event and a plain AppEventLogger
 * event built by hand.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.isAdTraffic

class PlayReporter(
    vararg args: Any?
) : AbsLogicHolder(*args) {

    override val internalLogics: Array<Logic<*>> = arrayOf<Logic<*>>(
        Logic(ComponentEventParams.awemeKey) { aweme },
        Logic(ComponentEventParams.adTrafficKey) { isAdTraffic(aweme).toString() },
        Logic(ComponentEventParams.authorIdKey) { getAuthorUid(aweme) }
    )

    val closeLog: AdLogEvent

    val otherShowLog: AdLogEvent

    val otherShowFailLog: AdLogEvent

    val premiumFullscreenOtherShowEndLog: AdLogEvent

    init {
        val definer = LogDefiners.standard
        LogDefiner.define("draw_ad", "realtime_click", "nova_like_premium_fullscreen",
            definer.combine(ComponentEventParams.awemeKey, ComponentEventParams.adTrafficKey,
                ComponentEventParams.authorIdKey))
        closeLog = LogDefiner.define("draw_ad", "close", "nova_like_premium_fullscreen",
            definer.combine(ComponentEventParams.awemeKey, ComponentEventParams.adTrafficKey,
                ComponentEventParams.authorIdKey))
        otherShowLog = LogDefiner.define("draw_ad", "othershow", "nova_like_premium_fullscreen",
            definer.combine(ComponentEventParams.awemeKey, ComponentEventParams.adTrafficKey,
                ComponentEventParams.authorIdKey))
        // The fail event adds failReasonKey and the end event below adds durationKey;
        // internalLogics fills neither.
        otherShowFailLog = LogDefiner.define("draw_ad", "othershow_fail", "nova_like_premium_fullscreen",
            definer.combine(ComponentEventParams.failReasonKey, ComponentEventParams.awemeKey,
                ComponentEventParams.adTrafficKey, ComponentEventParams.authorIdKey))
        premiumFullscreenOtherShowEndLog = LogDefiner.define("draw_ad", "othershow_end", "nova_like_premium_fullscreen",
            definer.combine(ComponentEventParams.durationKey, ComponentEventParams.awemeKey,
                ComponentEventParams.adTrafficKey, ComponentEventParams.authorIdKey))
    }

    /**
     * A null aweme skips isAdTraffic and takes the plain path, which passes null author_id and
     * group_id to putSanitized.
     */
    fun logEffectViewEnd(aweme: Aweme?, duration: Long, enterFrom: String?) {
        // Ad traffic goes through the ad log, everything else through the plain event log
        if (aweme != null && isAdTraffic(aweme)) {
            logAd(premiumFullscreenOtherShowEndLog) { duration }
            return
        }
        val builder = EventParamsBuilder()
        builder.putSanitized("author_id", aweme?.let { getAuthorUid(it) })
        builder.putSanitized("group_id", aweme?.aid)
        builder.putSanitized("enter_from", enterFrom)
        // On this path the duration is a plain long field: a duration of 1500 is sent as
        // duration=1500 in the "nova_like_effect_view_end" params.
        builder.putLong(duration, "duration")
        AppEventLogger.trackEventAll("nova_like_effect_view_end", builder.params)
    }
}
