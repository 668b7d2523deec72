/*
 * Holds the parameters of a router click and derives two flags from them when the object is built.
 * Building one therefore queries the adapter delegate service right away.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.router.api.openapi.adapter.ICRouterAdapterDelegate
import com.ss.android.ugc.aweme.framework.services.ServiceManager

data class CRouterClickPayload(
    val slideType: SlideType = SlideType.TYPE_NONE_SLIDE,
    val routerScene: String = "",
    val clickEventModel: CRouterTrackParams? = null,
    val refer: String,
    val tag: String,
    val clickFrom: Int,
    val lpRefer: String = "${tag}_${refer}",
    val businessTrackClick: Boolean = true,
    val sourceBtmToken: String? = null,
    val shouldJumpSKU: Boolean? = false,
) {
    /**
     * Only the follow and go slide types count, so the default TYPE_NONE_SLIDE gives false.
     */
    val isSlideNavigation = slideType == SlideType.TYPE_SLIDE_FOLLOW ||
            slideType == SlideType.TYPE_SLIDE_GO

    /** True when the click source equals the value reported by the adapter delegate. */
    val isSkuEntry = clickFrom == ServiceManager.get()
        .getService(ICRouterAdapterDelegate::class.java).getErrorCode()

}
