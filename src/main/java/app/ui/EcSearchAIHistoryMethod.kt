/*
 * Serves a bridge call that reads or queries AI search history words. It looks up a page ability
 * from the bridge context's view. It then dispatches on param.op: 0 and 3 read word lists from the
 * ability, while 1 and 2 pass param.keyword to a query or a filter call. Any returned list is
 * converted into result models through buildResult.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel
import com.ss.android.ugc.aweme.ecommerce.search.middle.ai.ability.IEcSearchMiddleAIPageAbility
import com.ss.android.ugc.aweme.ecommerce.search.middle.ai.bean.EcSearchAIHistoryWord

class EcSearchAIHistoryMethod : BaseBridgeMethod() {

    override fun handle(
        xBridgeParamModel: XBaseParamModel,
        callback: CompletionBlock<XBaseResultModel>,
        type: BridgeType,
    ) {
        // The cast sits outside the try, so a model of another type throws to the caller instead
        // of reaching onFailure.
        val param = xBridgeParamModel as EcSearchAIHistoryParam
        try {
            // The ability is null when there is no context or view, or when the provider has none.
            // Each op then reports its failure message.
            val ability = context?.view?.let {
                BridgeComponentUtils.get(
                    AbilityProviders.fromView(it, null),
                    IEcSearchMiddleAIPageAbility::class.java,
                    null
                )
            }
            when (param.op) {
                0 -> {
                    ability?.aiHistoryWords?.run {
                        callback.onSuccess(buildResult(this), "")
                    } ?: callback.onFailure(0, "get error")
                }
                1 -> {
                    param.keyword?.also {
                        ability?.queryAiHistoryWords(it)?.also {
                            callback.onSuccess(buildResult(it), "")
                        } ?: callback.onFailure(0, "set error")
                    }
                }
                2 -> {
                    param.keyword?.also {
                        ability?.filterAiHistoryWords(it)?.also {
                            callback.onSuccess(buildResult(it), "")
                        } ?: callback.onFailure(0, "delete error")
                    }
                }
                3 -> {
                    ability?.recentAiHistoryWords?.run {
                        callback.onSuccess(buildResult(this), "")
                    } ?: callback.onFailure(0, "delete_all error")
                }
                else -> ErrorReporter.report("EcSearchAIHistoryMethod, error op: ${param.op}")
            }
        } catch (throwable: Throwable) {
            // Any throwable raised inside the try becomes a failure with code 0 and the
            // throwable's text.
            callback.onFailure(0, throwable.toString())
        }
    }

    /**
     * Each history word becomes its own item model, created with the same container id as the
     * result that holds it.
     */
    fun buildResult(searchList: List<EcSearchAIHistoryWord>): EcSearchAIHistoryResult {
        return XModelFactory.createXModel(EcSearchAIHistoryResult::class.java, context?.containerID).apply {
            historyList = searchList.map {
                XModelFactory.createXModel(EcSearchAIHistoryItem::class.java, context?.containerID).apply {
                    word = it.word
                }
            }
        }
    }
}
