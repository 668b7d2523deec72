/*
 * Handles the results of template tab fetches by branchIndex. Branch 0 removes one Effect when a
 * Boolean arrives. Branch 1 passes a category result, and branch 2 a template result, to the
 * fetcher's handleFinalResult. Both result paths first log the status, then make that call while
 * holding the fetcher's requestState lock, which a finally block releases.
 */
package Y

import app.ui.CoroutineContextHolder
import app.ui.CoroutineScopeFactory2
import app.ui.EffectRemover
import app.ui.FetchCategoriesResult
import app.ui.FetchTemplatesResult
import app.ui.FlowCollector
import app.ui.LogTags6
import app.ui.StringBuilderUtils
import app.ui.TemplateCategoryFetcher
import app.ui.TemplateFetchCallback2
import app.ui.TemplateTabFetchCategoryParam
import app.ui.ToolsLog
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AwS415S0200000_21

class TemplateCategoryCollector(
    var captured0: Any?,
    var captured1: Any?,
    var captured2: Any?,
    val branchIndex: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) = when (this.branchIndex) {
        0 -> emitRemoveEffect(this, value)
        1 -> emitCategories(this, value)
        2 -> emitTemplates(this, value)
        else -> Unit
    }

    companion object {
        /**
         * The Boolean's content is ignored: every emission that arrives while the context is
         * active removes the captured Effect through the EffectRemover.
         */
        fun emitRemoveEffect(s: TemplateCategoryCollector, o: Any?) {
            o as Boolean
            if (CoroutineScopeFactory2.isActive(s.captured0 as CoroutineContextHolder)) {
                (s.captured1 as EffectRemover).removeEffect(s.captured2 as Effect)
            }
        }

        suspend fun emitCategories(s: TemplateCategoryCollector, o: Any?) {
            val result = o as FetchCategoriesResult
            s.fetchCategoriesFlow(result)
        }

        suspend fun emitTemplates(s: TemplateCategoryCollector, o: Any?) {
            val result = o as FetchTemplatesResult
            s.fetchTemplatesFlow(result)
        }
    }

    suspend fun fetchCategoriesFlow(result: FetchCategoriesResult) {
        val tag = LogTags6.tag
        val sb = StringBuilderUtils.newBuilder()
        sb.append("TemplateTabCategoryNewFetcher fetchCategoriesFlow: ")
        sb.append(result.status)
        val msg = StringBuilderUtils.buildString(sb)
        ToolsLog.info(tag, msg)
        val fetcher = this.captured0 as TemplateCategoryFetcher
        val requestLock = fetcher.requestState
        val input = this.captured1 as TemplateTabFetchCategoryParam
        val callback = this.captured2 as TemplateFetchCallback2
        // The lock is taken with a null owner and released in finally, so an exception from
        // handleFinalResult still releases it.
        requestLock.lock(null)
        try {
            // The first argument is true on this category path and false on the template path. The
            // result reaches handleFinalResult wrapped together with the fetcher.
            fetcher.handleFinalResult(true, input, callback, AwS415S0200000_21(fetcher, result, 125))
        } finally {
            requestLock.unlock(null)
        }
    }

    suspend fun fetchTemplatesFlow(result: FetchTemplatesResult) {
        val tag = LogTags6.tag
        val sb = StringBuilderUtils.newBuilder()
        sb.append("TemplateTabCategoryNewFetcher fetchTemplatesFlow: ")
        sb.append(result.status)
        // The template path logs the error data next to the status, which the category path does
        // not.
        sb.append(": errorInfo = ")
        sb.append(result.errorData)
        val msg = StringBuilderUtils.buildString(sb)
        ToolsLog.info(tag, msg)
        val fetcher = this.captured0 as TemplateCategoryFetcher
        val requestLock = fetcher.requestState
        val input = this.captured1 as TemplateTabFetchCategoryParam
        val callback = this.captured2 as TemplateFetchCallback2
        requestLock.lock(null)
        try {
            fetcher.handleFinalResult(false, input, callback, AwS415S0200000_21(fetcher, result, 126))
        } finally {
            requestLock.unlock(null)
        }
    }

}
