/*
 * Loads pre-live billboard info for an author and, if the info qualifies, prepares a billboard
 * effect. The flow stops on a failed request, a bad code, missing data or a new-billboard flag.
 * Otherwise it may show a campaign banner, picks template or image mode, gathers ids, reports
 * display_total and hands the list data plus callbacks to effect preparation. Every early return
 * ends the trace first, so begin and end stay paired.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.BillboardListData
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.ImageItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.PreLiveBillboardInfo
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.RootData
import kotlinx.coroutines.CoroutineScope

class EnterPreLiveBillboardCoroutine(
    private val authorId: String,
    private val context: Context
) {
    suspend fun run(scope: CoroutineScope) {
        TraceLogger.begin("BillboardPCDisplayHelper@3037.getBillboardWhenEnterPreLive\$2")
        val apiResponse = try {
            BillboardEffectHelper.effectModule.displayOperator.service.api.getPreLiveBillboard(authorId)
        } catch (e: Exception) {
            null
        }
        val response = if (apiResponse?.isSuccessful == true) apiResponse.body as Response<PreLiveBillboardInfo> else null
        if (response == null || !response.isCodeOK) {
            TraceLogger.end("BillboardPCDisplayHelper@3037.getBillboardWhenEnterPreLive\$2")
            return
        }

        val rootData0 = response.data
        if (rootData0 == null) {
            TraceLogger.end("BillboardPCDisplayHelper@3037.getBillboardWhenEnterPreLive\$2")
            return
        }
        val isNewUser = rootData0.isNewUser ?: false
        // The room id is the literal "0" for the root data built here.
        val rootData = RootData(authorId, "0", isNewUser)

        // When the server marks a new billboard, nothing further runs, including the campaign
        // banner.
        if (rootData0.isNewBillboard == true) {
            TraceLogger.end("BillboardPCDisplayHelper@3037.getBillboardWhenEnterPreLive\$2")
            return
        }

        // The banner is shown whether or not a template or image follows, and a missing url is
        // passed as an empty string.
        if (rootData0.isDisplayCampaignBanner == true) {
            val imgUrl = rootData0.imageUrl ?: ""
            BillboardEffectHelper.showCampaignBanner(rootData, imgUrl)
        }

        val tempIds = rootData0.templateList
        // Templates take priority over images. With templates present, type is 0. With only
        // images, type is 1. With neither, the method returns.
        val type = if (!tempIds.isNullOrEmpty()) {
            0
        } else if (!rootData0.imageList.isNullOrEmpty()) {
            1
        } else {
            null
        }

        if (type == null) {
            TraceLogger.end("BillboardPCDisplayHelper@3037.getBillboardWhenEnterPreLive\$2")
            return
        }

        val ids = ArrayList<String>()
        if (type == 0) {
            // Each non-null template id is collected and null ids are skipped, so ids may end up
            // empty.
            tempIds?.forEach { templateItem ->
                templateItem.templateId?.let(ids::add)
            }
        } else {
            // Only the first image's id is used. An empty list or a null first id leaves ids
            // empty.
            val landingId = rootData0.imageList?.let { ListUtils.getOrNull(0, it) as ImageItem? }?.imageId
            if (landingId != null) {
                ids.add(landingId)
            }
        }

        val startTime = System.currentTimeMillis()
        val resourceId = EffectRepository.getResourceIdForType(type)
        DisplayReporter.reportTotal(rootData, "", resourceId ?: "", "enter_pre_live", "display_total")

        // Only the two lists are forwarded, and the last two fields are left null.
        val billboardData0 = BillboardListData(
            rootData0.templateList,
            rootData0.imageList,
            null,
            null
        )
        val enterAction = PreLiveEnterTracker(scope, rootData, type, ids, startTime)
        val errorHandler = EnterLivePreviewErrorHandler(scope, rootData, type, ids, startTime)
        BillboardEffectHelper.prepareBillboardEffect(context, rootData, type, billboardData0, true, enterAction, errorHandler)
        TraceLogger.end("BillboardPCDisplayHelper@3037.getBillboardWhenEnterPreLive\$2")
    }
}
