/*
 * Turns banner taps into navigation. A positive action, or an arrow-jump tail action, hands its
 * schema to navigateToPage. There, a flex_panel host becomes a fragment route on the host
 * fragment, after a URL is built from the feed item, tag and banner data. Any other schema goes
 * through a plain SmartRouter route. Other tail action types are only logged. shouldShow returns
 * true here and is meant to be overridden.
 */
package app.ui

import android.content.Context
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonTailAction

/**
 * Default banner view provider — handles only the ARROW_JUMP tail action.
 * Subclasses override shouldShow() to add their own show conditions.
 */
open class DefaultBannerViewProvider(
    val feedContext: BannerViewModel
) : BannerActionHandler {

    val logger = TraceLogger2("DefaultIFeedCommonBannerViewProvider")

    /**
     * Navigates to the given schema.
     */
    override fun onPositiveAction(type: Int, info: String?) {
        // The context comes from the host panel's fragment. A null anywhere in that chain gives a
        // null context, which navigateToPage logs and then drops.
        navigateToPage(
            context = feedContext.host?.panelContext?.fragment?.context,
            schema = info
        )
    }

    override fun onTailAction(type: BannerCommonTailAction.BannerActionType, lv: BannerActionInfo) {
        when (type) {
            BannerCommonTailAction.BannerActionType.BANNER_ACTION_TYPE_ARROW_JUMP -> {
                val schema = lv.action?.schema
                // A null schema is ignored silently, while an empty one is only logged.
                if (schema != null) {
                    if (schema.isEmpty()) logger.warn("schema is empty")
                    else navigateToPage(feedContext.host?.panelContext?.fragment?.context, schema)
                }
            }
            else -> {
                logger.error("default action is not supported ${type}")
            }
        }
    }

    /**
     * Specific navigation logic.
     * Supports flex panel routing and generic schema navigation.
     *
     * @param context Android Context
     * @param schema navigation URL/schema
     */
    fun navigateToPage(context: Context?, schema: String?) {
        if (context == null) {
            logger.error("navigateToPage action context is empty")
            return
        }

        // A null schema is parsed as an empty string, which has no flex_panel host, so it takes
        // the generic route below.
        val uri = UriProtector.parse(schema ?: "")
        if (uri.getHost() == "flex_panel") {
            // A null tag becomes an empty extra value.
            val extra = feedContext.tag.orEmpty()
            val builtUrl = FlexPanelUrlBuilder.buildFlexPanelUrl(
                aweme = feedContext.aweme,
                baseUrl = schema.orEmpty(),
                extra = extra,
                buttonId = feedContext.bannerStruct?.bannerKey?.componentKey,
                position = "bottom_banner",
                componentKey = "feed_component",
                customizedInfo = feedContext.bannerStruct?.customizedInfo,
                widgetKey = null
            )
            // The flex panel route is opened on the host fragment itself, not on the passed
            // context.
            SmartRouter.buildFragmentRoute(
                feedContext.host?.panelContext?.fragment, builtUrl
            ).open(0)
        } else {
            SmartRouter.buildRoute(context, schema).open()
        }
    }

    override fun shouldShow(params: VideoItemParams?): Boolean {
        return true
    }
}
