/*
 * Asks the mix search ability to load results for the card's type, item id and biz type. It then
 * completes the bridge callback with a result whose success flag shows whether that call threw.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.IMixVSearchAbility

/**
 * Body of EcSearchMixPromotionCloseMethod.handle: calls the mix search ability and reports
 * whether it succeeded through [callback].
 */
internal suspend fun mixPromotionCloseCoroutine(
    ability: EcSearchPromotionCloseAbility,
    mixVSearchAbility: IMixVSearchAbility,
    xParams: XCardParams,
    callback: CompletionBlock<EcSearchPromotionCloseResult>
) {
    val traceKey = "EcSearchMixPromotionCloseMethod@72c.handle${'$'}1"
    TraceLogger.begin(traceKey)
    // The result is built through the model factory with the bridge context's container id, which
    // is null when there is no context.
    fun finish(success: Boolean) {
        val containerID = ability.IBridgeSdkContext?.containerID
        val result = ModelFactory.createModel(EcSearchPromotionCloseResult::class.java, containerID)
        result.success = success
        BridgeCallbacks.complete(callback, result)
    }
    runCatching {
        mixVSearchAbility.loadMixSearchResult(
            ability.IBridgeSdkContext?.view,
            xParams.type,
            xParams.extraParams?.itemId,
            xParams.extraParams?.bizType?.toInt()
        )
        finish(true)
    }.onFailure {
        finish(false)
    }
    TraceLogger.end(traceKey)
}
