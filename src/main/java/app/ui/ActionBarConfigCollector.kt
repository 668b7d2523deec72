/*
 * Emits a loading marker, then any cached action-bar configs, then configs fetched from the API
 * for this conversation. A failed fetch is logged and then handled like an empty response. When
 * the fetch returns a non-empty list, a background job gets the raw list and the mapped list is
 * emitted as network data. When the fetch gives nothing, the fallback result is emitted only if
 * the cache was empty too. A collector therefore sees the loading marker and then one data result,
 * two data results, or the fallback result.
 */
package app.ui

import com.ss.android.ugc.tools.chat.input.model.ActionBarButtonConfBusiness
import com.ss.android.ugc.tools.chat.input.model.ActionbarRequestBody
import com.ss.android.ugc.tools.chat.input.model.BusinessActionBarResponse
import com.ss.android.ugc.tools.chat.input.model.ConvContext
import com.ss.android.ugc.tools.chat.input.model.IBusinessActionBarApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ActionBarConfigCollector(
    private val repository: ActionBarRepositoryImpl,
    private val conversationId: String
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        com.bytedance.tracing.js.MethodTracer.begin("AiChatActionBarRepositoryImpl@b11c.getAiChatActionBarConfig\$1")
        collector.emit(LoadingState(-1))
        val cache = repository.cache.get()
        // The mapped cache list is emitted now and is checked again later to decide whether the
        // fallback is needed.
        val list = ActionBarRepositoryImpl.mapConfigs(cache)
        if (!list.isEmpty()) {
            collector.emit(DataResult(list, DataSource.CACHE))
        }
        var actionBarConf: List<ActionBarButtonConfBusiness>? = null
        try {
            // If the API holder has no value, the safe calls give a null response, and control
            // reaches the same branch as an empty list.
            val response = (repository.apiHolder.api.value as IBusinessActionBarApi?)?.getBusinessActionBarApi(ActionbarRequestBody(ConvContext(conversationId, 9), null)) as BusinessActionBarResponse?
            actionBarConf = response?.actionBarConf
        } catch (throwable: Throwable) {
            // Only an ApiServerException adds its response to the message; any other throwable
            // logs "null" there.
            AiChatLogger.error("VisualPoetActionBarRepo", "getAiChatActionBarConfig:  " + ((throwable as? ApiServerException)?.response), throwable)
        }
        val configs: List<ActionBarButtonConfBusiness>? = actionBarConf
        if (configs != null && !configs.isEmpty()) {
            // The background job gets the unmapped network list and is launched before the mapped
            // list is emitted.
            com.bytedance.expert.concurrent.thread.BackgroundScope.instance.launch(block = ActionBarLoader(repository, configs))
            val arrayList = ActionBarRepositoryImpl.mapConfigs(configs)
            collector.emit(DataResult(arrayList, DataSource.NETWORK))
        } else {
            // Cached data with no network data emits nothing more, so the cached list stays the
            // latest value.
            if (list.isEmpty()) {
                collector.emit(InitialResult(null, 3))
            }
        }
        com.bytedance.tracing.js.MethodTracer.end("AiChatActionBarRepositoryImpl@b11c.getAiChatActionBarConfig\$1")
    }
}
