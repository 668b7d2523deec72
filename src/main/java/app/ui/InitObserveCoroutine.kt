/*
 * Looks up the signed-in account's own mention entry through the presenter's mention service and
 * passes it, with the panel state, to both the mention list UI and the edit UI. The work sits
 * between matching TraceLogger begin and end calls, and both UIs receive a null item whenever the
 * lookup cannot produce one.
 */
package app.ui

import com.ss.android.ugc.aweme.aikit.api.create.MentionService
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem
import java.util.Collections

suspend fun initObserveCoroutine(
    presenter: AICreationInputLogicComponent,
    state: MentionPanelState
) {
    TraceLogger.begin("AICreationInputLogicComponent@741f.initObserve\$1\$1")
    var loadingItem: MentionDataItem? = null
    val currentUserId = ServiceLocator.getInstance().accountService.currentUserID
    // A non-numeric ID gives null here, which skips the lookup entirely.
    val uid = NumberParsingJvm.parseLongOrNull(currentUserId)
    if (uid != null) {
        val service: MentionService? = presenter.params.mentionService
        val result = if (service == null) {
            null
        } else {
            service.fetchMentionData(
                null,
                Collections.singletonList(uid),
                false
            )
        }
        val percent = if (state is GeneratingProgress) {
            state.percentage
        } else {
            null
        }
        // The match compares string forms, so the parsed long is turned back into text.
        val item = result?.firstOrNull { it.uid == uid.toString() }
        // The percentage is carried into the copy only in the GeneratingProgress state; otherwise
        // that argument is null.
        loadingItem = item?.copy(null, "MySelf", null, percent)
    }
    presenter.mentionListUi.setSelectedMention(state, loadingItem)
    presenter.mentionEditUi.setMentionState(state, loadingItem)
    TraceLogger.end("AICreationInputLogicComponent@741f.initObserve\$1\$1")
}
