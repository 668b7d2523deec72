/*
 * Emits the mention key paired with the user's display name on the view model's userClickFlow,
 * inside a named trace section. A null display name is sent as an empty string.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.mention.viewmodel.MentionPanelViewModel

class MentionUserClickCoroutine(
    private val model: MentionPanelViewModel,
    private val mentionKey: String,
    private val user: IMUser
) {
    suspend fun run() {
        TraceSection.begin("MentionPanelViewModel@8242.onClickUser\$1\$1\$2")
        model.userClickFlow.emit(
            Pair(mentionKey, user.displayName ?: "")
        )
        TraceSection.end("MentionPanelViewModel@8242.onClickUser\$1\$1\$2")
    }
}
