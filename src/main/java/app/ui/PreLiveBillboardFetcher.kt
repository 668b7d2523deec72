/*
 * Fetches the pre-live billboard payload for a request id, sorts its billboards by UI type and
 * shows them through BillboardEffectManager and the preview widget. Each failed check is reported
 * through reportPreliveGuide or reportBillboardShowFail and ends the call early. Both conflict
 * checks run before anything is displayed, so a rejected payload shows nothing. Banner, top and
 * floating groups are then handled in that order, each only when it is non-empty.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.model.ECBillboard
import com.ss.android.ugc.aweme.influencer.ecommercelive.us.billboard.model.EffectRootData

class PreLiveBillboardFetcher(
    private val context: Context,
    private val previewWidget: ECBillboardPreviewWidget,
    private val requestId: String
) {
    suspend operator fun invoke() {
        // A thrown Exception is reported and turned into null, which the next check also rejects,
        // so that case produces two failure reports.
        val result = try {
            BillboardEffectManager.holder.repository.dataSource.networkService.getPreLiveBillboard(requestId)
        } catch (e: Exception) {
            BillboardEffectManager.reportPreliveGuide(
                "billboard_get_request_fail",
                "auto display api error: ${e.message}"
            )
            null
        }

        // Continues only when the result succeeded, the body's code is OK and data is present; a
        // null result fails the first safe call.
        if (result?.isSuccess != true || result?.body?.isCodeOK != true || result?.body?.data == null) {
            BillboardEffectManager.reportPreliveGuide(
                "billboard_get_request_fail",
                "auto display api error"
            )
            return
        }

        val preLiveBillboardInfo = result?.body?.data
        if (preLiveBillboardInfo == null) {
            BillboardEffectManager.reportPreliveGuide(
                "billboard_get_request_fail",
                "auto display result.body.data is null"
            )
            return
        }

        // Only payloads flagged as new billboards with a non-empty v1 list are shown; anything
        // else, including a null isNewBillboard, goes to the no-new-billboards report.
        if (preLiveBillboardInfo.isNewBillboard == true && !preLiveBillboardInfo.v1Billboards.isNullOrEmpty()) {
            val billboardList = preLiveBillboardInfo.v1Billboards
            // One root data object is shared by every group: daInfo values are turned into
            // strings, and source, position and scene are fixed values.
            val effectRootData = EffectRootData(
                extraMap = preLiveBillboardInfo.daInfo?.mapValues { it.value.toString() },
                requestId = requestId,
                sourceId = "0",
                position = "guide",
                scene = "prelive_request"
            )
            
            val floatingBillboards = arrayListOf<ECBillboard>()
            val topBillboards = arrayListOf<ECBillboard>()
            val bannerBillboards = arrayListOf<ECBillboard>()
            
            billboardList?.forEach { billboard ->
                val products = billboard.billboardType ?: -1
                // Each billboard is reported before sorting, so ignored or later-rejected ones
                // still produce a billboard_get step, with products set to billboardType or -1
                // when that is null.
                reportStep(
                    stepType = "billboard_get",
                    source = "prelive_request",
                    position = "guide",
                    requestId = requestId,
                    billboardId = billboard.billboardId.toString(),
                    products = products
                )
                
                // UI types 1-3 are floating, 4 is top, 5 is banner; others are ignored
                when (billboard.uiType) {
                    3, 2, 1 -> floatingBillboards.add(billboard)
                    4 -> topBillboards.add(billboard)
                    5 -> bannerBillboards.add(billboard)
                }
            }
            
            // Floating and top groups may not coexist: for example, uiTypes 2 and 4 in one payload
            // abort here, and the full list is reported.
            if (floatingBillboards.isNotEmpty() && topBillboards.isNotEmpty()) {
                BillboardEffectManager.reportBillboardShowFail(
                    requestId, "billboard type conflicts", billboardList
                )
                return
            }
            
            // At most one banner is allowed; two uiType 5 entries abort before anything is shown.
            if (bannerBillboards.size > 1) {
                BillboardEffectManager.reportBillboardShowFail(
                    requestId, "there are more than 1 banner billboards", billboardList
                )
                return
            }
            
            if (bannerBillboards.isNotEmpty()) {
                // Uses the single banner's big-sale image URL, or an empty string if it is
                // missing, and passes its schema only when it is non-empty, otherwise null.
                BillboardEffectManager.applyLiveBanner(
                    effectRootData,
                    bannerBillboards.first().bigSaleConfig?.imageUrl ?: "",
                    ECBillboardBannerCallback(bannerBillboards, requestId),
                    bannerBillboards.first().schema?.takeIf { it.isNotEmpty() }
                )
            }

            if (topBillboards.isNotEmpty()) {
                BillboardEffectManager.handleTopBillboards(
                    topBillboards,
                    billboardList,
                    requestId,
                    effectRootData,
                    context
                )
            }

            if (floatingBillboards.isNotEmpty()) {
                // Floating billboards start at index 0 and receive the raw daInfo map, not the
                // stringified copy held in effectRootData.
                previewWidget.showFloatingBillboards(
                    floatingBillboards,
                    0,
                    ECBillboardFloatingCallback(floatingBillboards, requestId),
                    preLiveBillboardInfo.daInfo
                )
            }
        } else {
            BillboardEffectManager.reportPreliveGuide(
                "auto_display_no_new_billboards",
                "auto display api no new billboard"
            )
        }
    }
}
