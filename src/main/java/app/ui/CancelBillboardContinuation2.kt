/*
 * Coroutine block that cancels a billboard effect inside a trace section. It builds a cancel
 * callback and an effect-load callback that share the same scope, billboard id, index and result
 * callback, then passes both with the data to BillboardEffectManager.cancelEffect.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.us.billboard.model.EffectRootData
import kotlinx.coroutines.CoroutineScope

class CancelBillboardContinuation2(
    private val data: EffectRootData,
    private val billboardId: String,
    private val relativeIndex: Int,
    private val resourceId: String,
    private val callback: BillboardResultCallback,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceSection.begin("EffectBillboardDisplayHelper@c417.cancelBillboard\$1")
        // Only the cancel callback also receives data and resourceId.
        val cancelLambda = CancelBillboardLambda(data=data, scope=scope, billboardId=billboardId, relativeIndex=relativeIndex, resourceId=resourceId, callback=callback)
        val loadCallback = MixStudioImageLoadLambda(scope=scope, billboardId=billboardId, relativeIndex=relativeIndex, callback=callback)
        BillboardEffectManager.cancelEffect(data = data, cancelCallback = cancelLambda, effectLoadCallback = loadCallback)
            TraceSection.end("EffectBillboardDisplayHelper@c417.cancelBillboard\$1")
    }
}
