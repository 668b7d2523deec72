/*
 * Picks a context, falling back from the given one to the top holder of ActivityStack2. It then
 * runs a task built from that context through TaskRunner inside a trace section.
 */
package app.ui

import android.content.Context
import kotlin.jvm.internal.AwS96S0110000_10

class FeedbackPanelDislikeToastCoroutine(
    private val context: Context?,
) {

    suspend fun execute() {
        Trace.beginSection("FeedbackPanelOpenHelper@aa11.notifyMsgDislikeFeedback\$1\$3")
        val resolvedContext =
            context
                ?: ActivityStack2.getTopHolder()?.context
                ?: run {
                    // With neither context available nothing runs, and the trace section is closed
                    // before the early return so begin and end stay paired.
                    Trace.endSection("FeedbackPanelOpenHelper@aa11.notifyMsgDislikeFeedback\$1\$3")
                    return
                }

        TaskRunner.run(AwS96S0110000_10(resolvedContext, true, 8))
        Trace.endSection("FeedbackPanelOpenHelper@aa11.notifyMsgDislikeFeedback\$1\$3")
    }
}
