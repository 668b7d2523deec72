/*
 * Collects the view model's reaction flow into an ActionBarFlowCollector for the sheet while it is
 * started, bracketed by trace sections.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reaction.reactionlist.IMReactionListSheet
import Y.ActionBarFlowCollector

suspend fun IMReactionListSheet.onCreateCoroutine() {
    TraceSection.begin("IMReactionListSheet@161c.onCreate$1")
    // Restarts collection on each return to STARTED and returns only when the lifecycle is
    // destroyed.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        TraceSection.begin("IMReactionListSheet@161c.onCreate$1$1")
        // collect on reactionFlow while started
        getViewModel().reactionFlow.collect(
            ActionBarFlowCollector(this@onCreateCoroutine, 36)
        )
    }
    TraceSection.end("IMReactionListSheet@161c.onCreate$1")
}
