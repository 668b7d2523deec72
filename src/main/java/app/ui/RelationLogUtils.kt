package app.ui

import kotlin.jvm.internal.AFwS187S0000000_12

// 关系列表日志记录工具
object RelationLogUtils {
    val traceLogger = LazyFactory2.lazyFor(AFwS187S0000000_12.`get$arr$`(611))
    val logCache = LazyFactory2.lazyFor(AFwS187S0000000_12.`get$arr$`(610))

    fun logDebug(logText: String?) {
        if (!ExperimentFlags11.enabled()) {
            return
        }

        if (logText != null) {
            (logCache.value as LruCache10).record(logText)
        }
    }
}
