/*
 * Calls whenLoadLatest with the page key between trace begin and end markers and returns its
 * result unchanged. If that call throws, the end marker is skipped.
 */
package app.ui

import com.bytedance.ext_power_list.AssemSingleListViewModel

suspend fun AssemSingleListViewModel<*>.loadLatestInnerSuspend(pageKey: Any?): Any? {
    TraceLogger.begin("AssemSingleListViewModel@7ba5.loadLatestInner\$3")
    val result = this.whenLoadLatest(pageKey)
    TraceLogger.end("AssemSingleListViewModel@7ba5.loadLatestInner\$3")
    return result
}
