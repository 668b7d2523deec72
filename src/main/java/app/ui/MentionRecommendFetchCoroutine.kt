/*
 * Fetches recommended users for mentions as a suspending call, tagging every log with jobType. It
 * reads the show and hide follower cards from the IM user service. It then runs the recommendation
 * and check requests as two async children of the given scope and merges their block results. It
 * returns the built bundle with the merged results. An exception that the mention state decides to
 * handle is rethrown as MentionRequestException; any other exception gives a bundle built from
 * empty lists.
 */
package app.ui

import com.ss.android.ugc.aweme.model.MentionCheckResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class MentionRecommendFetchCoroutine(private val jobType: Long) : suspend (CoroutineScope) -> Pair<SearchUserSugBundle, List<MentionCheckResult>> {

    override suspend fun invoke(scope: CoroutineScope): Pair<SearchUserSugBundle, List<MentionCheckResult>> {
        MethodTrace.begin("MentionNetworkRequestHelper@3b12.fetchRecommendUserForMentionWithCache\$2")
        val startTime = System.currentTimeMillis()
        val shouldShowCards = ImServiceProvider.getService(false).getImUserService().getFollowSearchableUsers()
        val shouldHideCards = ImServiceProvider.getService(false).getImUserService().getShuffledFollowers()
        val shouldShowIds = shouldShowCards.mapNotNull { it.uid }
        val shouldHideIds = shouldHideCards.mapNotNull { it.uid }
        var mentionUsers: List<MentionCheckResult> = emptyList()
        // The third count is unique uids across both lists: show [1, 2] and hide [2, 3] log 2, 2
        // and 3.
        MentionResultMapper.logCounts(shouldShowIds.size, shouldHideIds.size, (shouldHideIds + shouldShowIds).distinct().size, jobType)
        val result = try {
            // Recommendation list and mention check are requested in parallel
            val recommendDeferred = scope.async(block = MentionRecommendRequestLambda(jobType))
            val checkDeferred = scope.async(block = MentionFetchCheckLambda(jobType, shouldShowCards, shouldHideCards))
            // If either async block throws, await rethrows the exception into the catch below.
            val recommendResponse = recommendDeferred.await()
            // The check result comes paired with a flag saying whether it was served from cache;
            // the flag is reported in the timing log.
            val (checkResponse, fromCache) = checkDeferred.await()
            MentionResultMapper.logCheckResult(shouldShowCards, shouldHideCards, checkResponse, jobType)
            val recommendUsers = recommendResponse?.sortedUserList?.userList ?: emptyList()
            val recommendBlockResults = recommendResponse?.blockResults
            val checkBlockResults = checkResponse?.blockResults?.let { MentionResultMapper.mapBlockResults(it) }
            // Check block results come first, then the recommendation's own block results; a null
            // on either side counts as empty.
            mentionUsers = (checkBlockResults ?: emptyList()) + (recommendBlockResults ?: emptyList())
            val bundle = SearchUserSugHelper.buildResult(recommendUsers, mentionUsers, shouldShowCards, shouldHideCards)
            MentionResultMapper.logTiming(System.currentTimeMillis() - startTime, jobType, fromCache)
            // A successful fetch resets the shared mention state.
            AppSettingsHolder.INSTANCE.getMentionState().updateState(null, false)
            bundle
        } catch (t: Exception) {
            ViewUtils.reportError(t)
            if (AppSettingsHolder.INSTANCE.getMentionState().shouldHandle(t)) {
                AppSettingsHolder.INSTANCE.getMentionState().handleError(t, null)
                throw MentionRequestException()
            }
            // The fallback bundle still carries the show and hide cards. The returned mentionUsers
            // stay empty unless the failure came after the merge above.
            SearchUserSugHelper.buildResult(emptyList(), emptyList(), shouldShowCards, shouldHideCards)
        }
        MethodTrace.end("MentionNetworkRequestHelper@3b12.fetchRecommendUserForMentionWithCache\$2")
        return Pair(result, mentionUsers)
    }
}
