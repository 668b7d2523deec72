/*
 * Fetches one billboard by id and applies its image effect, reporting the outcome through
 * callback. The apply attempt is tracked first, then the server is queried. On any fetch failure,
 * old_msg sources get the effect list re-applied with false before the callback fails. Otherwise a
 * rebuilt root data drives applyBillboardImage, whose error and effect lambdas hand off to
 * onImageEffectConfigError and applyBillboardEffect.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.influencer.ecommercelive.sea.billboard.model.SeaLiveEffectRootData
import com.ss.android.ugc.aweme.influencer.ecommercelive.sea.billboard.model.SeaLiveGetByIdRequestBody

internal suspend fun displayBillboard(
    scope: CoroutineContextHolder,
    data: SeaLiveEffectRootData,
    type: Int,
    bid: String,
    context: Context?,
    apiSource: String,
    callback: BillboardDisplayCallback,
) {
    TraceLogger.begin("SeaLiveEffectBillboardDisplayHelper@d078.displayBillboard\$1")
    BillboardEffectHelper.instance.trackEffectApply(data, type, bid)

    // A thrown Exception becomes null, so it follows the same path as an error response.
    val remoteResult = try {
        BillboardEffectHelper.holder.apiHolder.repository.api.getBillboardById(
            SeaLiveGetByIdRequestBody(
                data.authorId,
                listOf(bid),
                1
            )
        )
    } catch (e: Exception) {
        null
    }

    // Failure means no result, an unsuccessful call, a non-OK code, or missing data.
    if (remoteResult == null || !remoteResult.isSuccess || !remoteResult.response!!.isCodeOK || remoteResult.response!!.data == null) {
        if (data.source == "old_msg") {
            BillboardEffectHelper.instance.applyEffectList(
                scope, data.authorId, type, listOf(bid), false
            )
        }
        callback.onFailure("get billboard by id api error")
        TraceLogger.end("SeaLiveEffectBillboardDisplayHelper@d078.displayBillboard\$1")
        return
    }

    // Keeps the author, room, scene and source of data but sets the first field to null.
    val nextData = SeaLiveEffectRootData(
        null,
        data.authorId,
        data.roomId,
        data.scene,
        data.source,
        36
    )

    // The image step gets nextData, while both continuations receive data and nextData.
    BillboardEffectHelper.instance.applyBillboardImage(
        nextData,
        type,
        remoteResult.response!!.data!!,
        {
            onImageEffectConfigError(
                scope, data, nextData, type, bid, callback
            )
        },
        { effect ->
            applyBillboardEffect(
                scope, data, nextData, type, bid, callback
            )
        },
        apiSource
    )
    TraceLogger.end("SeaLiveEffectBillboardDisplayHelper@d078.displayBillboard\$1")
}
