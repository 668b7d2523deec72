/*
 * Adapts the dispatcher's source into a flow and collects it with a SearchEventCollector bound to
 * the dispatcher, inside a trace section.
 */
package app.ui

import Y.SearchEventCollector

/**
 * 收集数据源的更新并交给数据管理器处理。
 */
class MixListDataObserver(
    private val loader: MixEventDispatcher
) {
    suspend fun run() {
        MethodTracer.begin(TAG)
        FlowAdapters.asFlow(loader.source).collect(SearchEventCollector(loader, 0))
        MethodTracer.end(TAG)
    }

    private companion object {
        private const val TAG = "MixListDataManager@ef22.observerDataUpdateAction\$1"
    }
}
