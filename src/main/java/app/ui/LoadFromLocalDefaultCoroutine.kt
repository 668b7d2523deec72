/*
 * Converts the filter config's panel config into beauty data and applies it on DispatcherHolder's
 * dispatcher. When the panel config is null, nothing is converted or applied.
 */
package app.ui

import kotlinx.coroutines.withContext

/**
 * 从本地加载美颜数据
 */
suspend fun loadFromLocalDefaultCoroutine(source: BeautySource) {
    TraceSection.begin("BeautySource@786f.loadFromLocalDefault$1")
    source.filterConfig.getDataConfig().panelConfig?.let { config ->
        BeautyMapper.convert(config, source.filterConfig).let { data ->
            withContext(DispatcherHolder.dispatcher) {
                source.applyLocalDefaultData(data)
            }
        }
    }
    TraceSection.end("BeautySource@786f.loadFromLocalDefault$1")
}
