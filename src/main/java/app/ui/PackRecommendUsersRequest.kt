/*
 * Reads IM and following contacts, logs their counts, then runs the recent-contacts fetch and the
 * mention block check concurrently in the given scope. It then logs the check results and the time
 * elapsed since startTime, and builds the contact mention list.
 */
package app.ui

import com.ss.android.ugc.aweme.base.vm.MentionListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

private class PackRecommendUsersRequest(
    private val model: MentionListViewModel,
    private val startTime: Long
) {
    suspend operator fun invoke(scope: CoroutineScope): List<*> {
        val imContacts = IMServiceProvider.getIMService(false).imUserService.getImContacts()
        val followingContacts = IMServiceProvider.getIMService(false).imUserService.followingContacts
        // Falls back to 0 when the panel state or its uid is missing.
        val currentUid = model.panelState?.uid?.let { MentionListViewModel.parseUid(it) } ?: 0L

        MentionResultMapper.logPackStart(
            imContacts = imContacts.mapNotNull { it.uid }.size,
            followingContacts = followingContacts.mapNotNull { it.uid }.size,
            allContacts = (followingContacts.mapNotNull { it.uid } + imContacts.mapNotNull { it.uid }).distinct().size,
            currentUid = currentUid
        )

        val deferredResponse = scope.async {
            MentionRecentContacts()
        }

        // Both async blocks start before either await, so the two lookups overlap.
        val checkResponseDeferred = scope.async {
            MentionPackCheck(currentUid, imContacts, followingContacts)
        }

        val gams = deferredResponse.await()
        // checkResponse and fromCache feed only the logging below, and buildContactMentions
        // receives the recent contacts and both contact lists.
        val (checkResponse, fromCache) = checkResponseDeferred.await()

        MentionResultMapper.logCheckResults(imContacts, followingContacts, checkResponse, currentUid)
        MentionResultMapper.logPackEnd(System.currentTimeMillis() - startTime, currentUid, fromCache)

        return MentionListFilter.buildContactMentions(gams, imContacts, followingContacts)
    }
}
