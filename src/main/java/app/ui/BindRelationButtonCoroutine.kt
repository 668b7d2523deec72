/*
 * Runs a relation-button animation for an inbox live cell on the main dispatcher, suspending the
 * caller until that block completes.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.adapter.InboxLiveBaseCell
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton
import kotlinx.coroutines.withContext

private suspend fun bindRelationButton(relationButton: RelationButton, cell3: InboxLiveBaseCell<InboxLiveNoticeItem>) {
    withContext(CoroutineDispatchers.mainDispatcher, RelationButtonAnimation(relationButton, cell3, null))
}
