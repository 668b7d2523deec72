/*
 * Calls whenRefresh between trace begin and end markers and returns its result unchanged. If that
 * call throws, the end marker is skipped.
 */
package app.ui

import com.bytedance.ext_power_list.AssemSingleListViewModel

suspend fun AssemSingleListViewModel<*>.refreshInnerSuspend(): Any? {
    TraceLogger.begin("AssemSingleListViewModel@7ba5.refreshInner\$2")
    val result = this.whenRefresh()
    TraceLogger.end("AssemSingleListViewModel@7ba5.refreshInner\$2")
    return result
}
