/*
 * Runs as a coroutine body that saves the current user as a mention through the list's recommend
 * data source. It then stores the saved item, passed through markSelfItem, as the list's last
 * selected item. MethodTrace.begin is matched by an end on each return path.
 */
package app.ui

import java.util.Collections

import kotlinx.coroutines.CoroutineScope

class MentionListRefreshMyselfCoroutine(private val listViewModel: MentionListViewModel2, private val panelState: MentionPanelState) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        MethodTrace.begin("MentionListComponent@a6a.refreshMyself\$3")
        // A user ID that is not numeric gives null, and the refresh stops with nothing saved.
        val currentUidLong = ServiceLocator13.instance().getAccountService().getCurrentUserID().toLongOrNull()
        if (currentUidLong == null) {
            MethodTrace.end("MentionListComponent@a6a.refreshMyself\$3")
            return
        }
        val currentUid = currentUidLong
        AIGCLogger.log("MentionDataTest", "refreshmyself uid: $currentUid")
        // Without a recommend data source, nothing is saved and the selection is kept.
        val datasource = listViewModel.mentionListConfig.recommendDataSource ?: run {
            MethodTrace.end("MentionListComponent@a6a.refreshMyself\$3")
            return
        }
        // Saves a one-element list; a null or empty result leaves lastSelectedItem unchanged.
        val saved = datasource.saveMentions(Collections.singletonList(currentUid))
        saved?.firstOrNull()?.let { mentionItem ->
            listViewModel.lastSelectedItem = MentionListViewModel2.markSelfItem(panelState, listViewModel, mentionItem)
        }
        MethodTrace.end("MentionListComponent@a6a.refreshMyself\$3")
    }
}
