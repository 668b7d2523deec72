/*
 * Loads pages of suggested-user cards for one list, either from the relation API or from locally
 * stored relation users, and merges each page into a shared CombineState. load is the entry point:
 * it picks the request, applies page and user limits, and dispatches to loadFromStorage or
 * loadFromApi, with loadFromApi calling requestUserList for the network round trip. A storage page
 * shown on refresh is held in storagePage until the next API refresh page arrives, and the two are
 * then merged. requestedUids and prevPage carry dedupe and merge history between calls, and both
 * are reset on refresh. state and lastRequest are lateinit and must be assigned before load runs.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.relation.experiment.RecUserDialogOptimizationExp
import com.ss.android.ugc.aweme.relation.model.MaFListResponse
import com.ss.android.ugc.aweme.relation.storage.IRelationStorageService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * blockedUids removes matching users from API pages only, and ignoreLimit turns off the page-count
 * and user-count checks in load.
 */
class MafSource(
    val config: MafSourceConfig,
    val scope: CoroutineScope,
    val onFailure: () -> Unit,
    val blockedUids: Set<String>? = null,
    val ignoreLimit: Boolean = false
) {
    var initialized: Boolean = false
    lateinit var state: MutableState<CombineState>

    /**
     * Last merged result; non-refresh loads merge the new page onto it.
     */
    var prevPage: PageResult? = null
    /**
     * Storage page from a refresh, kept until the following API refresh page is merged with it.
     */
    var storagePage: PageResult? = null
    lateinit var lastRequest: CardListEvent
    /**
     * Uids already shown, passed to dedupeUsers so later pages skip them; load rebuilds it after a
     * storage and API merge.
     */
    val requestedUids = mutableSetOf<String>()

    val relationStorage: IRelationStorageService = RelationStorageServiceProxy
    val relationApi: MaFRelationApi = MaFRelationService.api

    /**
     * Never throws for request errors: a failure calls onFailure, records the error and returns an
     * empty MaFListResponse instead.
     */
    suspend fun requestUserList(request: CardListEvent): MaFListResponse {
        val startTime = SystemClock.elapsedRealtime()
        val uid = app.ui.CurrentUser.currentUid()
        return runCatching {
            var count = request.count

            //  检查实验状态
            if (request.scene == CardScene.FYP_POPUP || request.scene == CardScene.INBOX_PROFILE_POPUP) {
                val config = RecUserDialogOptimizationExp.config
                count = config.recUserInitialFetchCount
            }
            val encodeUids = UserListUtils.encodeUids(request.uids)
            val response = relationApi.fetchMaFList(
                scene = request.scene.value,
                recommendCount = count,
                combineType = request.extra,
                uid = uid,
                requestedUids = encodeUids,
                sidebarEnterFrom = request.source,
                resIdList = null,
                recResponse = null,
                maxPageSize = request.limit,
                needSecondAuthorize = SecondAuthorizeSetting.isEnabled(),
                extraPlaceUserInfoJson = request.placeInfo?.toJson(),
                maxCursor = request.pageToken
            ).await()
            // Throws here when checkValid fails, so an invalid response takes the same failure
            // path as a network error.
            response.checkValid()
            response
        }.also {
            if (it.isSuccess) {
                val response = it.getOrThrow()
                RequestTracker.trackRequest(
                    usedCount = response.users.size,
                    name = request.uids.toString().drop(1).dropLast(1),
                    extra = request.scene.toString(),
                    startTime = startTime,
                    requestId = request.requestId
                )
            }
        }.getOrElse {
            onFailure()
            RequestTracker.trackRequest(
                error = it.message,
                name = request.uids.toString().drop(1).dropLast(1),
                extra = request.scene.toString(),
                startTime = startTime,
                requestId = request.requestId
            )
            // The null here turns into an empty response through the elvis operator below.
            null
        }.also {
            // Runs after both success and failure because it is chained after getOrElse.
            CurrentUser.clear()
        } ?: MaFListResponse()
    }

    suspend fun loadFromApi(params: LoadParams, request: CardListEvent, requestedUids: Set<String>): PageResult {
        // With the setting on, a zero count returns an empty successful API page and makes no
        // network call.
        if (SkipEmptyCountSetting.isEnabled() && request.count == 0) {
            return PageResult(params.copy(source = LoadSource.API), PageSuccess(emptyList()))
        }
        val pageItems = runCatching {
            UserCardLog.logInfo(TAG, "start request api, refresh: ${params.isRefresh}, $request!")
            val requestedSize = requestedUids.size
            val maFResponse = requestUserList(request = request)
            val pageToken = maFResponse.nextPageToken.orEmpty()
            val logId = maFResponse.logPb?.imprId
            // Users are sorted by mutualReason and tagged with the impression id and the API
            // source before dedupe.
            val items = maFResponse.users.sortedBy { it.mutualReason }.onEach {
                it.requestId = maFResponse.logPb?.imprId
                it.from = RecUser.MafPagingApiSource
            }
            // Keeps an item when blockedUids is null or lacks its uid: takeIf then gives null,
            // which isNullOrEmpty accepts. A blocked uid yields the non-empty set and is dropped.
            val workers = UserListUtils.dedupeUsers(list = items, existsUids = requestedUids, imprId = logId, requestedUIdsSize = requestedSize).filter { item ->
                    blockedUids?.takeIf {
                        it.contains(item.uid)
                    }.isNullOrEmpty()
                }

            UserCardLog.logInfo(TAG, "alias permission map size: ${maFResponse.aliasPermissions?.size}")
            val logPermissionResponse = maFResponse.aliasPermissions
            // A permission entry with no type maps to 0, and an entry with no user id is keyed by
            // an empty string.
            val permissionMap = (logPermissionResponse?.associate {
                (it.userId.orEmpty() to (it.aliasPermissionType?.toInt() ?: 0))
            } ?: emptyMap())
            // Only the first user in the raw list whose uid has a permission entry gets
            // aliasPermission set.
            val matchedWorker = maFResponse.users.firstOrNull HasPermission@{
                permissionMap.containsKey(it.uid)
            }

            matchedWorker?.let { it.aliasPermission = permissionMap.get(it.uid) }

            // Total of previously requested and newly accepted users, compared with maxUserCount
            // below.
            val isLoadMore = requestedSize + workers.size
            // For the two redesigned scenes, accepted users are written to relation storage in a
            // separate IO coroutine that is not tied to scope.
            when {
                (RecCondition.isNewFollowersRedesignEnabled() && request.scene == CardScene.MAF_NEW_FOLLOWERS_UI_REDESIGN) -> {
                    CoroutineScope(Dispatchers.IO).launch {
                        RelationStorageServiceProxy.getRelationSyncApi().insertUserRelation(workers)
                    }
                }

                (RecCondition.isAddNewFriendsRedesignEnabled() && request.scene == CardScene.MAF_ADD_NEW_FRIENDS_UI_REDESIGN) -> {
                    CoroutineScope(Dispatchers.IO).launch {
                        RelationStorageServiceProxy.getRelationSyncApi().insertUserRelation(workers)
                    }
                }
            }

            // Example: 20 requested plus 10 accepted gives 30. With maxUserCount 40, a true
            // hasMore flag and a non-empty token, another page is offered.
            val hasMore = maFResponse.hasMore && pageToken.isNotEmpty() && isLoadMore < config.maxUserCount
            ListReporter.report(
                ContentType.STORY,
                InboxEntryType.INBOX_SUGGESTED_ACCOUNT,
                workers,
                { false }
            )
            if (request.scene == CardScene.INBOX_PAGE) {
                IMService.createIMServiceBySafely(needInit = false).getLightInteractService()
                    .reportUids(workers.mapNotNull {
                        it.uid
                    })
            }
            val workersResult = if (hasMore) {
                // The next request is the current one with only the page token replaced.
                PageWithNext(
                    null,
                    next = request.copy(
                        pageToken = pageToken
                    ),
                    data = workers
                )
            } else {
                PageSuccess(workers)
            }
            UserCardLog.logInfo(TAG, "request maf success, logId: $logId, size: ${workers.size} ,next: $pageToken")
            workersResult
        }.getOrElse {
            UserCardLog.logError(TAG, "load maf error", it)
            // Any exception thrown inside this block becomes a PageFailure rather than reaching
            // load.
            PageFailure(
                t = it
            )
        }
        return PageResult(params.copy(source = LoadSource.API), pageItems)
    }

    /**
     * Returns null when nothing is left after dedupe, so load falls back to the API.
     */
    suspend fun loadFromStorage(params: LoadParams, requestedUids: Set<String>): PageResult? {
        val result = relationStorage.getRelationQueryApi().queryUsers(RelationScene.MAF).filter {
            // Needs lastRequest to be assigned; its uid is left out of the stored users.
            it.uid != lastRequest.uid
        }.map {
            // Stored users are rebuilt as RecUser cards tagged with the storage source.
            RecUser(-1).apply {
                this.uid = it.uid.orEmpty()
                this.nickname = it.nickname
                this.avatar168 = it.avatar168
                this.avatar300 = it.avatar300
                this.followStatus = it.followStatus
                this.followerStatus = it.followerStatus
                this.matchedFriendStruct = it.matchedFriendStruct
                this.isBlock = it.isBlock
                this.privateAccount = it.isAccuratePrivateAccount()
                this.from = RecUser.StorageSource
            }
        }

        val workerList = UserListUtils.dedupeUsers(
            list = result,
            existsUids = requestedUids,
            imprId = null,
            requestedUIdsSize = 0
        )
        UserCardLog.logInfo(TAG, "load storage user list: ${workerList.size}")
        if (workerList.isNotEmpty()) {
            return PageResult(params.copy(source = LoadSource.STORAGE), PageSuccess(workerList))
        }
        return null
    }

    suspend fun load(params: LoadParams): PageResult {
        val recording = MethodIDManager.enter(138032)
        // A refresh without a request uses lastRequest. Other loads use the next request saved in
        // state, which is null after a final page.
        val request = if (params.isRefresh) params.request ?: lastRequest else params.request ?: state.value.lastRequest
        // Refresh starts from an empty list. Otherwise the current users are kept so they can be
        // written back if nothing loads.
        val workers = if (params.isRefresh) mutableListOf<RecUser>() else ArrayList(state.value.users.orEmpty())
        val pageResult: PageResult? = run {
            if(request == null) {
                null
            } else if(!ignoreLimit && state.value.let {
                    val users = if (!params.isRefresh && it.users != null) it.users?.size ?: 0 else 0
                    it.pageCount >= config.maxPageCount ||  users >= config.maxUserCount
                }){
                UserCardLog.logInfo(TAG,"limit request!")
                null
            } else {
                // Stores the chosen request in params so the returned PageResult carries it.
                params.request = request
                // Clearing here makes refresh start fresh dedupe and merging.
                if (params.isRefresh) {
                    prevPage = null
                    requestedUids.clear()
                }
                when (params.source) {
                    LoadSource.API -> loadFromApi(params, request, requestedUids)
                    LoadSource.STORAGE -> loadFromStorage(params, requestedUids) ?: loadFromApi(params, request, requestedUids)
                }
            }
        }
        // A missing request or a reached limit only clears isLoading, restores the previous users
        // and returns an empty page.
        if (pageResult == null) {
            UserCardLog.logInfo(TAG, "can't load, cause by $params")
            updateState { it.copy(isLoading = false, users = workers) }
            val emptyResult = PageResult(params, LoadResults.empty())
            if (recording) MethodIDManager.exit()
            return emptyResult
        }
        val result = with(params.mergePolicy) {
            if (params.isRefresh)
                when (pageResult.params.source) {
                    // A storage refresh page is returned as it is and kept for merging with the
                    // API page that follows.
                    LoadSource.STORAGE -> pageResult.also {
                        storagePage = it
                    }

                    LoadSource.API -> {
                        when {
                            storagePage != null -> {
                                // The merged uids become the new dedupe set, the API items alone
                                // are saved to storage, and storagePage is cleared so it is merged
                                // only once.
                                merge(storagePage, pageResult)
                                    .also {
                                        requestedUids.clear()
                                        requestedUids.addAll(it.items.toList()?.map {
                                            it.uid
                                        } ?: emptyList())
                                        pageResult.items.toList()?.let {
                                            scope.launch(Dispatchers.IO) {
                                                relationStorage.getRelationSyncApi().insertUserRelation(it)
                                            }
                                        }
                                        storagePage = null
                                    }
                            }

                            // Without a pending storage page, API refresh results are still
                            // written to storage when this config is on.
                            RefreshTimeoutConfig.enabled() -> {
                                pageResult.also {
                                    it.items.toList()?.let {
                                        scope.launch(Dispatchers.IO) {
                                            relationStorage.getRelationSyncApi().insertUserRelation(it)
                                        }
                                    }
                                }
                            }

                            else -> pageResult
                        }
                    }
                }
            else merge(prevPage, pageResult)
        }
        UserCardLog.logInfo(TAG, "invoke merge, isRefresh: ${params.isRefresh}, strategy: ${params.mergePolicy}\nprevPage: $prevPage,\nnextPage: $pageResult\nresult: $result")
        // Becomes the base for the next non-refresh merge.
        prevPage = result
        // Only API pages raise pageCount, so storage pages do not count toward maxPageCount.
        val pageCount = if (result.params.source == LoadSource.API) state.value.pageCount + 1 else state.value.pageCount
        when (val items = result.items) {
            is PageWithNext -> updateState { it.copy(isLoading = false, lastRequest = items.next, pageCount = pageCount, users = items.data) }
            is PageSuccess -> updateState { it.copy(isLoading = false, lastRequest = null, pageCount = pageCount, users = items.data) }
            is PageFailure -> updateState { it.copy(isLoading = false) }
            is PageEmpty -> Unit
        }
        if (recording) MethodIDManager.exit()
        return result
    }

    /**
     * Reads the current value, applies the function and writes the result back, logging each new
     * state.
     */
    fun updateState(function: (CombineState) -> CombineState) {
        function(state.value).also {
            UserCardLog.logInfo(TAG, "update to new state: $it")
            state.value = it
        }
    }

    companion object {
        const val TAG = "MafSource"
    }
}
