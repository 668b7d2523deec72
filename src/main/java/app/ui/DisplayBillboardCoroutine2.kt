/*
 * Fetches billboards by id list for a PC display mode, then either prepares the effect or takes a
 * fallback path. It first reports a display_total event and then requests the billboards. Only
 * when both the HTTP layer and the body code succeed does it build new root data with the server's
 * new-user flag and pass start callbacks to effect preparation. Otherwise it launches the
 * multi-effect path and reports a failure tagged "api error".
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.BillboardListData
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.GetByIdRequestBody
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.RootData
import kotlinx.coroutines.CoroutineScope

internal class DisplayBillboardCoroutine2(
    private val mode: Int,
    private val data: RootData,
    private val list: List<String>,
    private val context: Context
) {

    suspend fun run(scope: CoroutineScope) {
        TraceLogger.begin("BillboardPCDisplayHelper@3037.displayBillboard\$1")
        val startTime = System.currentTimeMillis()
        // Mode 0 is template and anything else is image. The same scene string goes to every
        // report and callback.
        val scene = if (mode == 0) "template_pc_display" else "image_pc_display"
        val resourceId = EffectRepository.getResourceIdForType(mode)
        DisplayReporter.reportTotal(data, "", resourceId ?: "", scene, "display_total")

        // Any exception from the request becomes null, so it takes the failure branch instead of
        // escaping run.
        val billboardResponse = try {
            BillboardEffectHelper.effectModule.displayOperator.service.api.getBillboardById(
                GetByIdRequestBody(data.authorId, list, mode)
            )
        } catch (e: Exception) {
            null
        }

       val response=if(billboardResponse?.isSuccessful == true) billboardResponse.body as Response<BillboardListData> else null

        val billboardData = if (response?.isCodeOK == true) response.data else null
        if (billboardData != null) {
            // A missing flag counts as not a new user.
            val isNewUser = billboardData.isNewUser ?: false
            val rootData = RootData(data.authorId, data.roomId, isNewUser)
            val startAction = StartBillboardAction(scope, rootData, mode, list, scene, startTime)
            val errorHandler = StartBillboardErrorHandler(scope, rootData, mode, list, scene, startTime)
            BillboardEffectHelper.prepareBillboardEffect(context, rootData, mode, billboardData, false, startAction, errorHandler)
        } else {
            BillboardEffectHelper.launchMultiEffect(scope, data.authorId, mode, list, false)
            BillboardEffectHelper.reportDisplayFailure(data, mode, scene, startTime, "api error")
        }
        TraceLogger.end("BillboardPCDisplayHelper@3037.displayBillboard\$1")
    }
}
