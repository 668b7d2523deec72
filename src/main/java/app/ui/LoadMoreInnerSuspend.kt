/*
 * Calls whenLoadMore with the page key between trace begin and end markers and returns its result
 * unchanged. If that call throws, the end marker is skipped.
 */
package app.ui

import com.bytedance.ext_power_list.AssemSingleListViewModel

suspend fun AssemSingleListViewModel<*>.loadMoreInnerSuspend(pageKey: Any?): Any? {
    TraceLogger.begin("AssemSingleListViewModel@7ba5.loadMoreInner\$3")
    val result = this.whenLoadMore(pageKey)
    TraceLogger.end("AssemSingleListViewModel@7ba5.loadMoreInner\$3")
    return result
}
