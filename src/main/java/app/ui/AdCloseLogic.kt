/*
 * Turns an ad close gesture into a logged ad event for one feed item. The single Logic registered
 * under AdCloseKeys.paramKey routes its value to logCloseAction, which picks a
 * DislikeReasonExitConfig by close method and logs it together with the item's raw ad data.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class AdCloseLogic(val aweme: Aweme?) : RichAdLogger() {

    val closeLogics: Array<Logic<*>?> = arrayOf(Logic(AdCloseKeys.`paramKey`, { logCloseAction(it) }))

    override fun getInternalLogics(): Array<Logic<*>?> {
        return closeLogics
    }

    // Logs the ad close event matching the way the ad was closed
    fun logCloseAction(closeMethod: String) {
        val log = aweme
        // A null item or a non-ad item logs nothing, and a close method not matched below falls
        // through the when without logging.
        if (log != null && log.isAd) {
            try {
                when (closeMethod) {
                    "close_button" -> {
                        logAd(DislikeReasonExitConfig.`closeButtonConfig`, log.`getAwemeRawAd`())
                    }
                    "android_system_back" -> {
                        logAd(DislikeReasonExitConfig.`androidBackConfig`, log.`getAwemeRawAd`())
                    }
                    "blank" -> {
                        logAd(DislikeReasonExitConfig.`blankConfig`, log.`getAwemeRawAd`())
                    }
                    "slide_down" -> {
                        logAd(DislikeReasonExitConfig.`slideDownConfig`, log.`getAwemeRawAd`())
                    }
                }
            } catch (e: Exception) {
               // An exception thrown while logging is reported here instead of reaching the
               // caller.
               `reportError`(e)
            }
        }
    }
}
