/*
 * For a nonzero id, finds the matching auto message in the page's service list and stores it on
 * the page, then launches AutoReplyEditLambda on Dispatchers.Main in the given scope.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.activity.BaAutoReplyEditActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** 自动回复编辑页 onCreate：按 id 加载对应的自动回复，然后在主线程继续处理。 */
internal suspend fun autoReplyLoadJob(
    scope: CoroutineScope,
    page: BaAutoReplyEditActivity,
    id: Long,
) {
    TraceLogger.begin("BaAutoReplyEditActivity@7146.onCreate\$4")
    if (id != 0L) {
        val baAutoMessageService = page.autoMessageService
        val it = baAutoMessageService.getAutoMessageList()
        // A null list or no matching id returns early, closing the trace first and never reaching
        // the main-thread step.
        if (it == null) {
            TraceLogger.end("BaAutoReplyEditActivity@7146.onCreate\$4");return
        }
        val target = it.find { it.id == id}
        if (target == null) {
            TraceLogger.end("BaAutoReplyEditActivity@7146.onCreate\$4");return
        }
        page.autoMessage = target
    }

    // launch does not wait, so the end marker may be written before the lambda runs.
    scope.launch(Dispatchers.Main) { AutoReplyEditLambda(page) }
    TraceLogger.end("BaAutoReplyEditActivity@7146.onCreate\$4")
}
