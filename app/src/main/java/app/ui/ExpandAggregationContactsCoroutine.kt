/*
 * Runs the callback after a 10 ms delay, then resets the list to its top, all inside trace
 * markers.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 展开聚合联系人：短暂延迟后执行回调，再切换到主调度器处理列表。
 */
suspend fun expandAggregationContacts(
    callback: () -> Unit,
    recyclerView: RecyclerView
) {
    TraceLogger.begin("SharePanelHeadAdapter@c417.expandAggregationContacts\$1")
    delay(10)
    callback()
    // The callback runs on the caller's context, but the scroll is switched to the main dispatcher
    // because it touches the RecyclerView.
    withContext(Dispatchers.Main) {
        recyclerView.scrollToPosition(0)
    }
    TraceLogger.end("SharePanelHeadAdapter@c417.expandAggregationContacts\$1")
}
