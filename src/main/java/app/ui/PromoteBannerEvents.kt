/*
 * Forwards banner events to the commerce promote service instead of returning parameters.
 * getEventParams calls sendPromoteEventWithParams, and getExtraEventParams calls sendPromoteEvent.
 * Each passes the enter-from value resolved from the host panel, the banner's customizedInfo and
 * the feed item. Both return empty maps.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.promote.interfaces.ICommercePromoteService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/**
 * Promote banner event provider.
 */
class PromoteBannerEvents(context: BannerViewModel) : BaseParamsProvider(context) {

    /**
     * Looked up on first use and shared by both methods.
     */
    val promoteServiceLazy = lazy {
        pluggableSpi(ICommercePromoteService::class.java)
    }

    override fun getEventParams(): Map<String, String> {
        val customizedInfo = context.bannerStruct?.customizedInfo
        // Requires the service to be present: a null lookup makes this non-null cast throw.
        val promoteService = promoteServiceLazy.value as ICommercePromoteService
        val aweme = context.aweme
        val enterFrom = EnterFromResolver.resolve(context.host?.panelContext)
        // The same customizedInfo is passed twice, as both customized info and customizable
        // params.
        val customizableParams = context.bannerStruct?.customizedInfo
        promoteService.sendPromoteEventWithParams(
            enterFrom,
            customizedInfo,
            customizableParams,
            aweme
        )
        return emptyMap()
    }

    override fun getExtraEventParams(): Map<String, String> {
        val customizedInfo = context.bannerStruct?.customizedInfo
        val promoteService = promoteServiceLazy.value as ICommercePromoteService
        val aweme = context.aweme
        val enterFrom = EnterFromResolver.resolve(context.host?.panelContext)
        val customizableParams = context.bannerStruct?.customizedInfo
        // Same arguments as getEventParams, sent through the variant without params.
        promoteService.sendPromoteEvent(
            enterFrom,
            customizedInfo,
            customizableParams,
            aweme
        )
        return emptyMap()
    }
}
