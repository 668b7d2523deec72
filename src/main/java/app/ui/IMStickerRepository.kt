/*
 * Keeps one user's IM sticker data: added sticker sets, each set's stickers, favourites, recent
 * stickers and cached typing recommendations. Reads are exposed as state and shared flows, and
 * database access is keyed by the user id captured at construction. Most writes and refreshes
 * launch named tasks on one background scope, so callers return before the work finishes.
 * Initialisation runs in declaration order: the account is set up, then the user id is read, and
 * the two preload jobs start only after every field has been assigned.
 */
package app.ui

import com.ss.android.ugc.aweme.exp.IMStickerFavPageSizeConfig
import com.ss.android.ugc.aweme.im.common.model.SetSticker
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.sticker.api.abtest.IMTypingRecommendationCacheSettings
import com.ss.android.ugc.aweme.im.sticker.api.model.StickerSetInfo
import com.ss.android.ugc.aweme.im.sticker.impl.database.IMStickerDataBase
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.favsticker.RecentStickersCache
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IMStickerRepository internal constructor() : StickerSetDataSource {

    /**
     * Runs before the property initialisers below it, so the account is ready when currUid is
     * read.
     */
    init {
        ServiceLocator.instance.initAccount()
    }

    val database: IMStickerDataBase = StickerDatabaseProvider.provideDatabase(AppContext.context())
    /**
     * Falls back to an empty id when no user is signed in; every store query in this class passes
     * this value.
     */
    val currUid = (ServiceLocator.instance.getAccountService() as AccountUserService).curUserId ?: ""

    /**
     * The empty handler consumes uncaught exceptions from coroutines launched here instead of
     * letting them crash the process.
     */
    val scope = CoroutineScope(AppDispatchers.backgroundDispatcher + CoroutineExceptionHandler { _, _ -> })
    val addedSetsLoader = AddedSetsPageLoader(scope)
    /**
     * While false, refreshAddedStickerSets loads even when forceRefresh is not set.
     */
    @Volatile var addedSetsFetched = false

    val favouritesLoader = FavStickersPageLoader(scope)
    @Volatile var favouritesFetched = false
    @Volatile var favouriteHasMore = false
    /**
     * Next page position for loadMoreFavouriteStickers; it is overwritten after every successful
     * page request.
     */
    var favouriteCursor = 0L
    
    val useStickerSetEvents = MutableSharedFlow<StickerSetInfo>()
    
    val addedStickerSetsState = MutableStateFlow<LoadResult<List<StickerSetInfo>>>(SuccessResult())
    
    /**
     * Maps a set id to its running fetch job and the state flow that job fills. An entry is
     * removed, and its job cancelled, when updateAddedSets finds the set is no longer added.
     */
    val setStickersRequests = ConcurrentHashMap<Long, Pair<Job, MutableStateFlow<LoadResult<List<SetSticker>>>>>()

    val favouriteStickersState = MutableStateFlow<LoadResult<List<StickerItem>>>(SuccessResult())
    
    val favouriteStickerUpdates = MutableSharedFlow<FavouriteStickerUpdate>()

    /**
     * Search indexes keyed by upper-cased text. searchSetStickers reads them, and updateAddedSets
     * clears them.
     */
    val setStickersByTitle = ConcurrentHashMap<String, List<SetSticker>>()
    val setStickersByDesc = ConcurrentHashMap<String, List<SetSticker>>()
    @Volatile var recentStickersHolder: RecentStickersCacheHolder? = null

    /**
     * Declared after every field so the launched jobs see a fully built repository.
     */
    init {
        scope.launch(block = PreloadAddedSetsTask(this))
        scope.launch(block = SetupFavStickersFlowJob(this))
    }

    override fun getUseStickerSetFlow(): SharedFlow<StickerSetInfo> {
        return useStickerSetEvents.asSharedFlow()
    }

    /**
     * Stores the given sets as added, drops the stickers of sets that are no longer added
     * and refreshes the stickers of the remaining ones.
     */
    suspend fun updateAddedSets(sets: List<StickerSetInfo>) {
        // The list index becomes the stored order. Sets the mapper rejects are skipped, but their
        // index is still used: if the second of three is rejected, the orders are 0 and 2.
        val entities = sets.mapIndexedNotNull { index, info ->
            StickerSetInfoMapper.toStickerSetModel(
                sticker = info.copy(setStatus = StickerSetStatus.ADDED.status),
                ownerId = currUid,
                order = index
            )
        }
        // Read before the refresh so stale ids can be computed. For example, existing {1, 2, 3}
        // and new [2, 4] give stale {1, 3}.
        val existingIds = database.getStickerSetStore().getStickerSetIds(currUid)
        database.getStickerSetStore().refreshStickerSets(currUid, entities)
        val newIds = entities.map { it.setId }
        val staleIds = existingIds subtract newIds.toSet()

        staleIds.forEach { id ->
            setStickersRequests.remove(id)?.first?.cancel()
            database.getSetStickerDao().deleteStickerSet(id)
        }

        // The indexes are cleared before the stickers of the remaining sets are reloaded.
        setStickersByDesc.clear()
        setStickersByTitle.clear()
        refreshSetStickers(newIds)
    }

    /**
     * 懒加载贴纸集贴纸
     */
    fun getOrCreateSetStickersState(setId: Long): MutableStateFlow<LoadResult<List<SetSticker>>> {
        // Returns the flow already cached for this set; otherwise it creates the flow, launches
        // one fetch into it and caches both.
        setStickersRequests[setId]?.second?.let { return it }
        val state = MutableStateFlow<LoadResult<List<SetSticker>>>(SuccessResult())
        val job = scope.launch(block = FetchSetStickersFlowJob(this, setId, state))
        setStickersRequests[setId] = job to state
        return state
    }

    override fun getSetStickersFlow(setId: Long): StateFlow<LoadResult<List<SetSticker>>> {
        return getOrCreateSetStickersState(setId).asStateFlow()
    }

    override fun addFavouriteSticker(sticker: StickerItem) {
        // Stickers that cannot be turned into a record are ignored without launching anything.
        val record = sticker.toFavoriteRecord(currUid) ?: return
        scope.launch(block = AddFavouriteStickerJob(this, record, sticker))
    }

    override fun addStickerSet(info: StickerSetInfo) {
        // A single set is stored with order 0; nothing is launched if the mapper returns null.
        val entity = StickerSetInfoMapper.toStickerSetModel(
            sticker = info.copy(setStatus = StickerSetStatus.ADDED.status),
            ownerId = currUid,
            order = 0
        )
        if (entity != null) {
            scope.launch(block = AddStickerSetTask(this, entity))
        }
    }

    override fun addTypingRecommendation(
        uid: String,
        secUid: String,
        conversationId: String,
        conversationShortId: String,
        inputText: String
    ) {
        scope.launch(block = AddTypingRecommendationTask(this, uid, secUid, conversationId, conversationShortId, inputText))
    }

    override fun cleanExpiredTypingRecommendationCache() {
        scope.launch(block = ExpiredCacheCleanJob(this))
    }

    override fun getAddedStickerSetsFlow(): StateFlow<LoadResult<List<StickerSetInfo>>> =
        addedStickerSetsState.asStateFlow()

    override suspend fun getFavouriteSticker(stickerId: String): StickerItem? {
        return try {
            // A database error and a missing row both give null.
            database.getFavouriteStickerDao().findFavouriteSticker(currUid, stickerId)?.let {
                FavouriteStickerConverter(it.stickerId, it.stickerType, it.addedTime).toStickerItem(it.stickerData)
            }
        } catch (e: Exception) {
            null
        }
    }

    override fun getFavouriteStickerUpdateFlow(): SharedFlow<FavouriteStickerUpdate> = 
        favouriteStickerUpdates.asSharedFlow()

    override fun getFavouriteStickersFlow(): StateFlow<LoadResult<List<StickerItem>>> =
        favouriteStickersState.asStateFlow()

    override fun getRecentStickersFlow(): StateFlow<List<StickerItem>>? {
        // Double-checked creation locked on this repository, so only one holder is stored. The
        // result is null when the holder has no cache object for the user.
        return (recentStickersHolder ?: synchronized(this) {
            recentStickersHolder ?: (RecentStickersCacheProvider.provide() as RecentStickersCacheHolder)
                .also { recentStickersHolder = it }
        }.getUserScopeObject() as RecentStickersCache?)?.stickerItemsStateFlow
    }

    override suspend fun getTypingRecommendation(
        uid: String,
        secUid: String,
        inputHash: String,
        conversationId: String?
    ): Pair<Long, String>? {
        return try {
            val dao = database.getStickerDataSource()
            val timeNow = System.currentTimeMillis()
            // The conversation-level query is used only when the setting is on and a conversation
            // id is given; otherwise the user-level query runs. Both receive the current time, and
            // the first row wins.
            val entity = if (IMTypingRecommendationCacheSettings.config.useConversationLevelCache && conversationId != null) {
                dao.getTypingRecommendationByConversation(uid, secUid, inputHash, conversationId, timeNow)
                    .firstOrNull()
            } else {
                dao.getTypingRecommendation(timeNow, uid, secUid, inputHash).firstOrNull()
            }
            // Returns the row id paired with its content, or null when no row matched.
            entity?.let { it.id to it.content }
        } catch (e: Exception) {
            null
        }
    }

    override suspend fun loadMoreFavouriteStickers(): LoadResult<List<StickerItem>> {
        val result = runCatching {
            StickerApiProvider.provideApi().getFavorites(
                cursor = favouriteCursor,
                count = IMStickerFavPageSizeConfig.config.loadMoreCount,
                needMetaData = ReplyFeatureFlags.isFeatureEnabled()
            )
        }
        if (result.isFailure) {
            // A failed request returns an error result and leaves cursor and hasMore unchanged.
            return ErrorResult(result.exceptionOrNull() ?: Exception())
        }
        result.getOrNull().also {
            // A null response resets the cursor to 0 and sets hasMore to false.
            favouriteCursor = it?.cursor ?: 0L
            favouriteHasMore = it?.hasMore == true
        }
        val stickers = result.getOrNull()?.stickers.orEmpty()
        val records = stickers.mapNotNull { it.toFavoriteRecord(currUid) }
        if (records.isNotEmpty()) {
            // withContext suspends until the save finishes, so the result is returned only after
            // the page is stored.
            withContext(AppDispatchers.backgroundDispatcher, SaveFavouriteStickersTask(this, records))
        }
        return FavouriteStickersResult(stickers, hasMore = favouriteHasMore)
    }

    override fun refreshAddedStickerSets(refreshDelay: Boolean, forceRefresh: Boolean) {
        // Skips the load once data has been fetched unless forceRefresh is set. The configured
        // delay applies only when refreshDelay is true.
        if (!addedSetsFetched || forceRefresh) {
            addedSetsLoader.load(
                delay = if (refreshDelay) DmStickerStoreConfigHolder.getConfig().delay else null,
                fetch = FetchAddedStickerSetsTask(this),
                onLoaded = AddedStickerSetsLoadedTask(this)
            )
        }
    }

    override fun refreshFavouriteStickers(refreshDelay: Boolean, forceRefresh: Boolean) {
        if (!favouritesFetched || forceRefresh) {
            favouritesLoader.load(
                delay = if (refreshDelay) DmStickerStoreConfigHolder.getConfig().delay else null,
                contents = FavouriteStickersLoadParam(IMStickerFavPageSizeConfig.config.refreshCount),
                fetch = FetchFavouriteStickersTask(this),
                onLoaded = FavouriteStickersLoadedTask(this)
            )
        }
    }

    override fun refreshSetStickers(setIds: List<Long>) {
        // Each call builds a new loader on the shared scope.
        StickerSetDetailsLoader(scope).load(
            contents = setIds,
            fetch = FetchSetStickersTask(this),
            onLoaded = SetStickersLoadedTask(this, setIds)
        )
    }

    override fun removeFavouriteSticker(stickerId: String) {
        scope.launch(block = RemoveFavouriteStickerJob(this, stickerId))
    }

    override fun searchSetStickers(keyword: String): List<SetSticker> {
        // Both indexes hold upper-cased keys, so the keyword is upper-cased and the match ignores
        // case.
        if (keyword.isEmpty()) return emptyList()
        val stickers = setStickersByTitle[keyword.uppercase()] ?: emptyList()
        val searchStickers = setStickersByDesc[keyword.uppercase()] ?: emptyList()
        // With no title matches, description matches are returned as they are.
        if (stickers.isEmpty()) return searchStickers

        // Description matches already found by title are dropped, and title matches go last. For
        // example, title [A, B] and description [B, C] give [C, A, B]. Stickers with a null id are
        // never treated as seen.
        val seenStickerIds = stickers.mapNotNullTo(mutableListOf()) { it.stickerId }.toSet()
        return searchStickers.filterNot { it.stickerId in seenStickerIds } + stickers
    }

    override fun updateAddedStickerSets(
        sets: List<StickerSetInfo>,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        scope.launch(block = UpdateAddedStickerSetsSuspend(sets, this, onSuccess, onFailure))
    }

    override fun useStickerSet(set: StickerSetInfo) {
        // The event is posted synchronously, before the background task is launched.
        EventPoster.post(UseStickerSetEvent(set))
        scope.launch(block = UseStickerSetSuspend(this, set))
    }

}
