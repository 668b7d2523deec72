/*
 * Handles push type 30, allowing display only when live is enabled. Its canHandle always answers
 * false, it builds no banner, and it marks every message swipeable and overlay.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage
import com.ss.android.ugc.aweme.live.ILiveOuterService

class LiveAlveVexHandler2 : AlveVexHandler {
    override val types: IntArray = intArrayOf(30)

    override fun canHandle(type: Int, message: AlveVexMessage): Boolean = false

    /**
     * Returns true only when live is enabled and the live service is either unavailable or reports
     * no dislike ability.
     */
    override fun canShow(message: AlveVexMessage): Boolean {
        if (ViewVisibilityHelper5.isLiveEnabled()) {
            val service = pluggableSpi(ILiveOuterService::class.java) as ILiveOuterService?
            if (service == null || !service.dislikeAbility()) return true
        }
        return false
    }

    /**
     * Returning null means showPopup attaches no banner when this handler is picked.
     */
    override fun createBanner(controller: AlveVexController, message: AlveVexMessage): CustomAlveVexBanner? = null

    override fun isSwipeable(message: AlveVexMessage): Boolean = true
    override fun isOverlay(message: AlveVexMessage): Boolean = true
}
