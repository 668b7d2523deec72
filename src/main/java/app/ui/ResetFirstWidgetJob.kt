/*
 * Waits one second, then sets the widget's eventFlow back to false if it is still true, inside one
 * trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.widget.v2.InboxWidget
import kotlinx.coroutines.delay

/**
 * 一秒后复位首个小组件变更标记。
 *
 * TraceId: InboxWidget@d246.updateFirstWidgetChangedInSeconds$1
 *
 * @param widget Inbox小组件实例
 */
internal class ResetFirstWidgetJob(private val widget: InboxWidget) {
    suspend fun execute() {
        TraceSection.begin("InboxWidget@d246.updateFirstWidgetChangedInSeconds\$1")
        delay(1_000L)
        // compareAndSet changes nothing when the value is already false.
        widget.eventFlow.compareAndSet(true, false)
        TraceSection.end("InboxWidget@d246.updateFirstWidgetChangedInSeconds\$1")
    }
}
