/*
 * Coroutine block that fetches one billboard by id and, if that succeeds, applies its image as an
 * effect. It first reports the apply, then asks the network service for a one-element id list
 * under the author id. A failed or empty response ends in callback.onFailure. Otherwise the
 * billboard goes to applyBillboardImage together with two callbacks that carry both the original
 * data and a copy of it.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.influencer.ecommercelive.us.billboard.model.EffectRootData
import com.ss.android.ugc.aweme.influencer.ecommercelive.us.billboard.model.GetByIdRequestBody
import kotlinx.coroutines.CoroutineScope

class DisplayBillboardContinuation2(
    private val data: EffectRootData,
    private val relativeIndex: Int,
    private val billboardId: String,
    private val context: Context,
    private val resourceId: String,
    val callback: BillboardResultCallback,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceSection.begin("EffectBillboardDisplayHelper@c417.displayBillboard\$1")
        BillboardEffectManager.reportApplyEffect(data, relativeIndex, billboardId)
        // Catching Exception sends network errors down the same failure path as an unsuccessful
        // response.
        val response = try {
            BillboardEffectManager.store.repository.remoteDataSource.networkService.getBillboardById(
                GetByIdRequestBody(data.authorId, listOf(billboardId), 1)
            )
        } catch (e: Exception) {
            null
        }
        // The checks short-circuit from left to right, so response.response is dereferenced only
        // after the response exists and reports success.
        if (response == null || !response.isSuccess || !response.response!!.isCodeOK || response.response!!.data == null) {
            // For old_msg sources, the effect task is relaunched for this one id with isShow false
            // before the failure is reported.
            if (data.source == "old_msg") {
                BillboardEffectManager.launchEffectTask(
                    scope = scope,
                    authorId = data.authorId,
                    relativeIndex = relativeIndex,
                    billboardIds = listOf(billboardId),
                    isShow = false,
                )
            }
            callback.onFailure("get billboard by id api error")
        } else {
            // Copies data field for field, except the first constructor argument, which is set to
            // null.
            val updatedData = EffectRootData(null, data.authorId, data.roomId, data.scene, data.source)
            val popProductLoader = PopProductLoader(
                data = data, scope = scope,
                updatedData = updatedData,
                relativeIndex = relativeIndex,
                billboardId = billboardId,
                callback = callback
            )
            val sendMessage = SendMessageLambda(
                data = data,
                scope = scope,
                updatedData = updatedData,
                relativeIndex = relativeIndex,
                billboardId = billboardId,
                callback = callback
            )
            // The check above guards both !! operators. The image is applied with updatedData,
            // while the callbacks also keep the original data.
            BillboardEffectManager.applyBillboardImage(
                data = updatedData,
                relativeIndex = relativeIndex,
                billboard = response.response!!.data!!,
                effectLoadCallback = sendMessage,
                showCollectCallback = popProductLoader,
                resourceId = resourceId,
            )
        }
        TraceSection.end("EffectBillboardDisplayHelper@c417.displayBillboard\$1")
    }
}
