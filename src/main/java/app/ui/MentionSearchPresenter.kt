/*
 * Runs mention search. Keyword changes are debounced, each new search cancels the previous one,
 * and the results are published into list state. fetchSearchData picks relation or alias results
 * to merge based on a setting. finishFetch then fills in match positions, drops users already in
 * the local search result, and records the shown ids in selectedUserIds so that later non-refresh
 * queries pass them along.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.profile.IProfileService
import com.ss.android.ugc.aweme.search.model.SearchUserSugResponse
import java.util.concurrent.TimeUnit

class MentionSearchPresenter : MentionSearchAssem() {

    companion object {
        const val INITIAL_OFFSET = 0

        @JvmStatic
        fun getDisplayName(vb: LocalSearchItem): String {
            // Uses the display name in extra if there is one, otherwise the mapped user's
            // nickname, otherwise an empty string.
            return vb.extra?.displayName ?: MentionUserFactory.toUser(vb).nickname.orEmpty()
        }
    }

    /**
     * Shared between fetches: a refresh clears it, finishFetch adds to it, and non-refresh queries
     * pass it to querySugUsers.
     */
    val selectedUserIds: MutableSet<String> by lazy { mutableSetOf<String>() }
    val recentUserIds: MutableSet<String> by lazy { mutableSetOf<String>() }
    var searchSubscription: JobHandle? = null
    var pendingJob: JobHandle? = null

    private val userRepository: MentionSearchUserRepository by lazy {
        MentionSearchUserRepository(getAssemVm())
    }

    override fun createPageLoaderSource(): BasePageSource<*> = userRepository

    private fun localSearchResultState() = viewModel.state.localSearchResult

    fun queryRelationSearch(): Deferred3<Any?>? {
        // Returns null when the profile service is not available or its query returns null;
        // fetchSearchData then uses an empty relation list.
        val profileService = pluggableSpi(IProfileService::class.java) ?: return null
        val currentUserId = (ServiceLocator31.accountService() as AccountUserService).curUserId
        return profileService.queryRelationSearchList(3, currentUserId, keyword.orEmpty(), 6)?.let {
            val mapped = it.map(SearchUserMapper)
            val deferred: Deferred3<Any?> = DeferredFactory.create()
            // Completes the deferred with the first mapped value, or with null on error
            SingleAdapter(mapped).subscribe(
                { value -> deferred.complete(value) },
                { deferred.complete(null) }
            )
            deferred
        }
    }

    override fun onCreate() {
        // Only the last keyword change within a 300 ms window starts a search, and that work runs
        // on the IO scheduler.
        val subscription = timerObservable
            .asObservable()
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(IoScheduler2.SCHEDULER)
            .subscribe(
                { queryKey ->
                    searchSubscription?.cancel(null)
                    pendingJob?.cancel()
                    pendingJob = launch(
                        block = {
                            val result = fetchSearchData(false, null)
                            setState {
                                copy(
                                    listState = listState.copy(
                                        loadLatestState = Loadings.status(result.eventType)
                                    )
                                )
                            }
                        },
                    )
                },
                VideoCaptionSearchSubscribe2.INSTANCE
            )
        disposables.add(subscription)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun fetchSearchData(
        fromRefresh: Boolean,
        aliasDeferred: DeferredValue<out List<MentionWithAliasResult>?>?,
    ): ApiResult<Boolean> = try {
        val result = if (fromRefresh) {
            // A refresh starts over: the shown ids are forgotten and the query gets an empty set.
            selectedUserIds.clear()
            MentionRecommendHelper.querySugUsers(keyword.orEmpty(), mutableSetOf())
        } else {
            MentionRecommendHelper.querySugUsers(keyword.orEmpty(), selectedUserIds)
        }
        if (SubtitleSetting.setting.value == true) {
            // Relation results are requested only on refresh; other fetches merge an empty list.
            val localResult = if (fromRefresh) queryRelationSearch() else null
            val relationResponseItem =
                localResult?.await() as List<RelationSearchUserMention>? ?: emptyList()
            val relationUsers = relationResponseItem.map {
                val fromJson = MentionUserFactory.fromUser(it.user)
                // Each relation user is tagged with source "relation", marked top-mentioned when
                // permissionType is 0, and given positions from its display name and the keyword.
                fromJson.extra = MentionConfig(
                    isTopMentionedUser = it.permissionType == 0L,
                    displayReason = it.reason,
                    sourceFrom = "relation",
                    positions = MentionHelper.findPositions(
                        getDisplayName(fromJson),
                        keyword.orEmpty()
                    ),
                )
                return@map fromJson
            }
            MentionHelper.checkUserRelations(result.sugList)
            val entity = MentionHelper.mergeResults(
                keyword.orEmpty(),
                result,
                relationUsers,
            )
            finishFetch(entity, result)
        } else {
            // With the setting off, alias results are awaited only when a deferred is passed in,
            // and each one gets its alias as the display reason.
            val localResult = if (aliasDeferred != null) {
                val list = aliasDeferred.await()
                list?.map {
                    val fromJson = MentionUserFactory.fromUser(it.user)
                    val localSearchAnchorExtra = MentionConfig(
                        isTopMentionedUser = it.permissionType == 0L,
                        displayReason = it.alias,
                    )
                    fromJson.extra = localSearchAnchorExtra
                    return@map fromJson
                }
            } else {
                null
            }
            MentionHelper.checkUserRelations(result.sugList)
            val entity = MentionHelper.mergeResults(
                keyword.orEmpty(),
                result,
                localResult,
            )
            finishFetch(entity, result)
        }
    } catch (e: Exception) {
        // Any exception, including a failed await, becomes an error result instead of propagating.
        ApiResult.createWithError(e)
    }

    private fun finishFetch(
        entity: MentionEntity,
        result: SearchUserSugResponse,
    ): ApiResult<Boolean> {
        for (vb in entity.users) {
            val positions = vb.extra?.positions
            // Users without positions get them computed here; users whose extra is null are left
            // unchanged.
            if (positions == null || positions.isEmpty()) {
                val extra = vb.extra
                if (extra != null) {
                    vb.extra = MentionConfig.withPositions(
                        extra,
                        MentionHelper.findPositions(getDisplayName(vb), keyword.orEmpty())
                    )
                }
            }
        }
        val union = localSearchResultState()
            .items
            .map(LocalSearchItem::userId)
            .toHashSet()
        // Users already in the local search result are dropped so they are not listed twice; for
        // example, local ids {a} with merged users a and b leave only b.
        val newList = entity.users.filterNot { union.contains(it.userId) }
        // Both the local ids and the newly listed ids are recorded, so the next non-refresh query
        // receives all of them.
        selectedUserIds.addAll(union)
        selectedUserIds.addAll(newList.map(LocalSearchItem::userId))
        // When the response has more pages, the result carries data true; otherwise a plain
        // success result with the same items is returned.
        return if (result.hasMore()) {
            ApiResult.createWithDefaults(
                data = true,
                items = newList.map(::VideoCaptionSearchMentionItem),
            )
        } else {
            SuccessResult5(newList.map(::VideoCaptionSearchMentionItem))
        }
    }
}
