/*
 * For feeds opened from a POI detail page, reports the clicked item's index and each video's
 * offset from it. All three builder overrides return the same result from buildPoiDetailInfo.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.poi.poidetail.IPoiDetailPageService
import com.ss.android.ugc.aweme.poi_api.service.IPoiService

internal class PoiDetailFeedParamsProvider : app.ui.MobParamsProvider {

    override fun buildParams(feedParamContext: FeedParamContext): app.ui.EventParam3? {
        return buildPoiDetailInfo(feedParamContext)
    }

    override fun buildEventParams(feedParamContext: FeedParamContext): app.ui.EventParam3? {
        return buildPoiDetailInfo(feedParamContext)
    }

    override fun buildPageParams(feedParamContext: FeedParamContext): app.ui.EventParam3? {
        return buildPoiDetailInfo(feedParamContext)
    }

    companion object {
        fun buildPoiDetailInfo(ctx: FeedParamContext): PoiDetailFeedInfo? {
            // Any other page type yields null for page, event and plain params alike.
            if (ctx.context?.pageType != "poi_detail") return null
            val poiId = ctx.mobParamsProvider?.param?.pagePoiId
            val clickIndex = (ServiceManager.get().getService(IPoiService::class.java) as IPoiDetailPageService).getPoiDetailFeedClickIndex(poiId)
            val feedIndex = ctx.playerFeedList?.indexOfAweme(ctx.aweme)
            // Example: feedIndex 7 and clickIndex 4 give "3"; items before the clicked one give
            // negative offsets, and either index being null gives null.
            val indexOffset = if (feedIndex != null && clickIndex != null) feedIndex - clickIndex else null
            return PoiDetailFeedInfo().apply {
                this.clickIndex = clickIndex?.toString()
                this.indexOffset = indexOffset?.toString()
            }
        }
    }
}
