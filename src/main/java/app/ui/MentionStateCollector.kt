/*
 * Launches each non-null mentionItems list on the delegate's scope to update users.
 */
package app.ui

import com.ss.android.ugc.aweme.mention.viewmodel.MentionPanelViewModel
import kotlinx.coroutines.launch

internal suspend fun MentionPanelDelegate.collectMentionState(model: MentionPanelViewModel) {
    model.mentionItems.collect { list ->
        if (list != null) {
            coroutineScope.launch {
                updateMentionUsers(list)
            }
        }
    }
}
