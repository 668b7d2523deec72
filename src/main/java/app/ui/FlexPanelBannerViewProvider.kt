/*
 * Decides banner visibility through the commerce promote service. It checks the feed item together
 * with the tag and the customized info of the item's promote-entrance banner. When built, it
 * registers a FlexPanelBannerStateListener on the view model's state holder. Arrow-jump tail
 * actions do nothing here, so only onPositiveAction from the parent navigates.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.promote.interfaces.ICommercePromoteService
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonTailAction
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/**
 * Flex panel banner view provider.
 */
class FlexPanelBannerViewProvider(
    feedContext: BannerViewModel
) : DefaultBannerViewProvider(
    feedContext = feedContext
) {

    /**
     * Cleared by the first shouldShow that sees it true. That call then passes hasReverseEffect =
     * true.
     */
    var pendingFlag = false

    init {
        val listener = FlexPanelBannerStateListener(this)
        val bannerStateHolder = feedContext.stateHolder
        // Relies on the listener's equals: a new instance is skipped only if it compares equal to
        // one already registered.
        if (listener !in bannerStateHolder.listeners) {
            bannerStateHolder.listeners.add(listener)
        }
    }

    override fun onTailAction(type: BannerCommonTailAction.BannerActionType, lv: BannerActionInfo) {
        when (type) {
            BannerCommonTailAction.BannerActionType.BANNER_ACTION_TYPE_ARROW_JUMP -> { }
            else -> {
                logger.error("default action is not supported ${type}")
            }
        }
    }

    override fun shouldShow(params: VideoItemParams?): Boolean {
        // The pending flag is consumed once and passed on to the promote check
        val wasPending = pendingFlag
        if (wasPending) pendingFlag = false
        // Only the first banner with the promote-entrance component key supplies customizedInfo;
        // if none matches, null is passed.
        val promoteBanner = params?.aweme?.banners?.firstOrNull {
            it.bannerKey?.componentKey == "bottom_banner_promote_video_entrance"
        }
        val promoteService = pluggableSpi(ICommercePromoteService::class.java)
        // A missing promote service hides the banner by returning false.
        return promoteService?.checkPromoteCondition(
            aweme = params?.aweme,
            enterFromPosition = feedContext.tag,
            customizableParams = promoteBanner?.customizedInfo,
            hasReverseEffect = wasPending
        ) ?: false
    }
}
