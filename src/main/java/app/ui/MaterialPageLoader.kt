/*
 * Fetches one material page from the API and converts it into a MaterialPage. The response's
 * awemes go to the story service's forward-media conversion with the constant 2 and the current
 * user ID, and each result then becomes a segment. A null aweme list or a null conversion result
 * gives empty data, but the cursor, hasMore and totalCount still come from the response.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.onthisday.material.allyearpaging.RecallAllYearMaterialApi

/**
 * 分页加载素材，内部转换为 OnThisDayTiktokMediaModel
 */
class MaterialPageLoader(
    private val api: RecallAllYearMaterialApi
) {
    suspend fun loadMaterialPage(cursor: Int, count: Int, sourceId: Int): MaterialPage {
        val resp = api.loadMaterial(cursor, count, sourceId)
        val storySvc = StoryServiceDelegate.instance.getStoryCelebrationService()
        val forwardList = storySvc.convertAwemeToForwardMedia(
            resp.awemes ?: emptyList(),
            2,
            ServiceLocator30.get().getAccountService().getCurrentUserID()
        ) ?: emptyList()
        val mediaList = forwardList.map { ForwardMediaConverter.convertToSegment(it) }
        return MaterialPage(mediaList, resp.cursor, resp.hasMore, resp.totalCount)
    }
}
