/*
 * Fetches recommended mention users in a blocking call with job type 6. It reads the same show and
 * hide cards and writes the same logs as the coroutine version. It sends only the recommendation
 * request, and that response's block results alone become the returned check results.
 * MethodIDManager.enter and exit bracket the fetch. searchUsers builds an "at_user" search request
 * that adds a filter flag when the compliance search filter is on.
 */
package app.ui

import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.model.MentionCheckResult
import com.ss.android.ugc.aweme.search.model.SearchUserSugResponse

object MentionRecommendHelper {
    val searchService by lazy {
        ISearchUserService.Companion.createISearchUserServicebyMonsterPlugin(false)
    }

    /**
     * 请求推荐的@用户及屏蔽结果；请求失败时返回空的推荐列表。
     */
    fun fetchRecommendUsers(): Pair<SearchUserSugBundle, List<MentionCheckResult>> {
        // pkg records whether enter took effect; exit is called only when it is true.
        val pkg = MethodIDManager.enter(202172)
        val startTime = System.currentTimeMillis()
        val shouldShowCards = ImServiceProvider.getService(false).getImUserService().getFollowSearchableUsers()
        val shouldHideCards = ImServiceProvider.getService(false).getImUserService().getShuffledFollowers()
        val shouldShowIds = shouldShowCards.mapNotNull { it.uid }
        val shouldHideIds = shouldHideCards.mapNotNull { it.uid }
        var mentionUsers: List<MentionCheckResult> = emptyList()
        MentionResultMapper.logCounts(shouldShowIds.size, shouldHideIds.size, (shouldHideIds + shouldShowIds).distinct().size, 6)
        val result = try {
            val queryRequest = MentionRequestBuilder.buildRecommendRequest(6L, scene = 1L)
            // If the builder returns null, no request is sent and the bundle is built from an
            // empty user list.
            val recommendJson = queryRequest?.let { MentionApiClient.fetchRecommendList(it) }
            val recommendUsers = recommendJson?.sortedUserList?.userList ?: emptyList()
            // mentionUsers is replaced only when the response carries block results.
            recommendJson?.blockResults?.let { mentionUsers = it }
            val bundle = SearchUserSugHelper.buildResult(recommendUsers, mentionUsers, shouldShowCards, shouldHideCards)
            MentionResultMapper.logTiming(System.currentTimeMillis() - startTime, 6, false)
            AppSettingsHolder.INSTANCE.getMentionState().updateState(null, false)
            bundle
        } catch (t: Exception) {
            ViewUtils.reportError(t)
            if (AppSettingsHolder.INSTANCE.getMentionState().shouldHandle(t)) {
                AppSettingsHolder.INSTANCE.getMentionState().handleError(t, null)
                val error = MentionRequestException()
                // Exits here because the exit near the return is not reached when the exception is
                // thrown.
                if (pkg) MethodIDManager.exit()
                throw error
            }
            // A failure the mention state does not handle gives a bundle built from empty lists,
            // with the show and hide cards kept.
            SearchUserSugHelper.buildResult(emptyList(), emptyList(), shouldShowCards, shouldHideCards)
        }
        if (pkg) MethodIDManager.exit()
        return Pair(result, mentionUsers)
    }

    fun searchUsers(keyword: String, uids: Set<String>): SearchUserSugResponse {
        // The flag is 1 when the compliance search filter is enabled, otherwise null.
        val filterFlag = if (ComplianceServiceProvider.complianceService().isSearchFilterEnabled()) 1 else null
        // The uid set becomes a list in the set's iteration order.
        val req = SearchUserSugRequest(6, null, keyword, "at_user", 20, uids.toList(), filterFlag)
        return searchService.search(req)
    }

}
