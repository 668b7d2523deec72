/*
 * Forwards an entity-word request for one message index to the view model's conversation manager
 * via sendEntityReply, passing both callbacks and the optional trigger layer as given.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.tako.ccl.model.api.EntityIntro
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug

internal suspend fun FetchEntityWordInfoCoroutine(
    model: MessageViewModel,
    messageIndex:Long,
    entityWord: String,
    entityType: String,
    quesId: (TakoSug) -> Unit,
    posterInfo: (EntityIntro) -> Unit,
    triggerLayer: Int?
) {
    TraceSection.begin("MessageViewModel@9229.fetchEntityWordInfo\$1")
    var viewModel = model
    // If conversationManager is null, nothing is sent and neither callback is passed on.
    viewModel.conversationManager?.sendEntityReply(
        messageIndex = messageIndex,
        entityWord = entityWord,
        entityType = entityType,
        quesId = quesId,
        posterInfo = posterInfo,
        triggerLayer = triggerLayer
    )

    TraceSection.end("MessageViewModel@9229.fetchEntityWordInfo\$1")
}
