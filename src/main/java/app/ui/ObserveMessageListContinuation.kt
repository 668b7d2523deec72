/*
 * Looks up the feed flow cached under the view model's conversation entity type, id and entry
 * point, and collects it with a collector bound to the model.
 */
package app.ui

import Y.SwitchingCollector2
import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel

class ObserveMessageListContinuation(
    private val model: MessageViewModel,
) {
    suspend fun run() {
        TraceSection.begin("MessageViewModel@9229.observeMessageList$2")
        val feedFlow = ConversationRepository2.cacheKeys.getFeedFlow(
            model.conversation?.entityType,
            model.conversation?.entityId,
            model.conversation?.entryPoint
        )
        // A missing conversation gives null keys. When no flow is found, the trace is closed here,
        // which is the only path in this method that calls end.
        if (feedFlow == null) {
            TraceSection.end("MessageViewModel@9229.observeMessageList\$2")
            return
        }
        // Collection never completes
        feedFlow.collect(SwitchingCollector2(model, 16))
    }
}
