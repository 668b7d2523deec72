/*
 * Routes a like-effect view report to one of three sinks, depending on the quality type and the
 * aweme. Both log holders are created lazily from the constructor values: PlayReporter for the
 * premium-fullscreen ad events and AdPlayModule for the search easter egg events.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.model.AnoleLogInfo
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.isAdTraffic

class PlayModule(
        val rawAd: AwemeRawAd,
        val type: String,
        val logInfo: AnoleLogInfo?,
        val enterFrom: String
) {

    val effectLogicLazy = LazyProvider.create {
        PlayReporter(rawAd, logInfo, enterFrom)
    }

    val anoleLogicLazy = LazyProvider.create {
        AdPlayModule(arrayOf<Any?>(rawAd, logInfo), enterFrom, logInfo)
    }

    fun isSearchEasterEgg(): Boolean = QualityType.SEARCH_EASTER_EGG.type == type

    fun getAnoleLogic(): AdPlayModule = anoleLogicLazy.value as AdPlayModule

    /**
     * The search easter egg case is checked first. Otherwise ad traffic logs PlayReporter's
     * othershow event, and any other aweme, including null, goes to the plain
     * "nova_like_effect_view" event with nova_like_effect_type set to 1.
     */
    fun reportLikeView(aweme: Aweme?) {
        if (isSearchEasterEgg()) {
            val anoleLogic = getAnoleLogic()
            anoleLogic.logAd(anoleLogic.otherShowLog) {
                anoleLogic.enterFrom
            }
            return
        }
        val reporter = effectLogicLazy.value as PlayReporter
        val enterFrom = enterFrom
        if (aweme != null && isAdTraffic(aweme)) {
            reporter.logAd(reporter.otherShowLog) { }
            return
        }
        val builder = EventParamsBuilder()
        builder.putSanitized("author_id", aweme?.let { getAuthorUid(it) })
        builder.putSanitized("group_id", aweme?.aid)
        builder.putSanitized("enter_from", enterFrom)
        builder.putInt(1, "nova_like_effect_type")
        AppEventLogger.trackEventAll("nova_like_effect_view", builder.params)
    }
}
