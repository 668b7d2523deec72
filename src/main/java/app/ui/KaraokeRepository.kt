package app.ui

import Y.ARunnableS69S0200000_3
import android.os.SystemClock
import com.bytedance.android.live.effect.karaoke.api.KaraokeApi
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdk.model.KaraokeSong
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.AFwS177S0000000_3
import kotlin.jvm.internal.AFwS221S0000000_3
import kotlin.jvm.internal.AwS17S0010000_3
import kotlin.jvm.internal.AwS26S0000100_3
import kotlin.jvm.internal.AwS26S0200100_3
import kotlin.jvm.internal.AwS565S0100000_3
import alrelin.api.anchor.KaraokeTab

internal class KaraokeRepository(
    role: Int,
    val roomId: Long,
    val hostId: Long,
    val session: String,
    val dataChannel: DataChannel,
) {
    val songListStates: ConcurrentHashMap<Long, SongListState> = ConcurrentHashMap()
    val tabs: CopyOnWriteArrayList<KaraokeTab2> = CopyOnWriteArrayList()
    val effectServiceLazy: Lazy<*> = lazy(AFwS177S0000000_3.`get$arr$`(386))
    var effects: List<LiveEffect> = emptyList()
    val searchCache: LruCache2<String, SongListState> = LruCache2(20)

    var favoriteTabId = -1L
    val roleState: RoleState = RoleState(role)
    @Volatile var requestTimestamp = -1L
    @Volatile var secondaryRequestTimestamp = -1L
    var isOwner = false

    init {
        initSongLists()
    }

    var ready = true
    val userIdLazy: Lazy<*> = lazy(AFwS177S0000000_3.`get$arr$`(385))

    val canManageQueue: Boolean
        get() = RoleChecker.isOwnerLike(userRole())

    fun userRole(): Int {
        val roleState = roleState

        return if (!RoleChecker.isOwnerLike(roleState.role) && roleState.flag) {
            3
        } else {
            roleState.role
        }
    }

    private fun karaokeApi(): KaraokeApi {
        return ServiceLocator4.get().getService(KaraokeApi::class.java)
    }

    private fun currentUserId(): Long {
        return (userIdLazy.value as Number).toLong()
    }

    suspend fun interactAwait(liveDpi: Long): Boolean {
        return suspendCoroutine { continuation ->
            ServiceLocator26.getService(IInteractService::class.java).onError(liveDpi, AwS26S0200100_3(this, liveDpi, continuation, 1), AwS565S0100000_3(continuation, 314))
        }
    }

    fun updateOwnerFlag(userId: Long?): Boolean {
        isOwner = userId != null && userId == currentUserId()
        return isOwner
    }

    // -999 holds the play queue, -998 the request list
    fun initSongLists() {
        songListStates[-999L] = SongListStateFactory.build(0, !canManageQueue, emptyList())
        songListStates[-998L] = SongListStateFactory.build(0, !canManageQueue, emptyList())
    }

    @Synchronized
    fun getSongState(tabId: Long): SongListState? {
        return songListStates[tabId]
    }

    fun songListReady(tabId: Long): Boolean {
        val songListState = songListStates[tabId] ?: return false
        return songListState.songs.isNotEmpty() && songListState.hasMore
    }

    fun queryListReady(query: String): Boolean {
        val songListState = searchCache.get(query) ?: return false
        return songListState.songs.isNotEmpty() && songListState.hasMore
    }

    suspend fun addSongToQueue(song: Song2): Boolean {
        try {
            karaokeApi().updateQueueList(roomId, song.songId, 1, 0L, userRole(), session, currentUserId())
            updateAddStatus(song.songId, AddStatus.ADDED)
            ListenerLog.log("KaraokeRepository", "AddSongToQueue: $ready")
            return true
        } catch (e: Exception) {
            reportError(e)
            if (e !is ApiServerException || (e as ApiErrorResponse).errorCode != 4033007) {
                updateAddStatus(song.songId, AddStatus.UN_ADD)
                return false
            }
            // error 4033007: the song is still added to the local queue
            addSongLocal(-999L, song)
            updateAddStatus(song.songId, AddStatus.ADDED)
            synchronized(this) {
                val requestState = songListStates[-998L]
                if (requestState != null) {
                    songListStates[-998L] = requestState.withoutSong(song)
                }
            }
            return true
        }
    }

    suspend fun updateSongStatus(song: Song2, action: Song2?): Boolean {
        return try {
            if (action != null) {
                karaokeApi().updateQueueList(roomId, song.songId, 4, 0L, userRole(), session, song.getSingerId())
            } else {
                karaokeApi().updateQueueList(roomId, song.songId, 4, 0L, userRole(), session, song.getSingerId())
            }
            if (song.singer?.singerId == currentUserId()) {
                updateAddStatus(song.songId, AddStatus.UN_ADD)
            }
            true
        } catch (e: Exception) {
            reportError(e)
            false
        }
    }

    suspend fun removeSongFromQueue(song: Song2): Boolean {
        return try {
            karaokeApi().updateQueueList(roomId, song.songId, 9, 0L, userRole(), session, song.getSingerId())
            true
        } catch (e: Exception) {
            ErrorHandler3.logError(
                ResultUtils.getString(),
                ResultUtils.getStringResource(R.string.n68),
                e,
            )
            false
        }
    }

    suspend fun pinTop(song: Song2): Boolean {
        return try {
            karaokeApi().updateQueueList(roomId, song.songId, 3, 0L, userRole(), session, song.getSingerId())
            true
        } catch (e: Exception) {
            ErrorHandler3.logError(
                ResultUtils.getString(),
                ResultUtils.getStringResource(R.string.n68),
                e,
            )
            false
        }
    }

    suspend fun requestSongFromQueue(song: Song2): Boolean {
        return try {
            karaokeApi().updateQueueList(roomId, song.songId, 2, 0L, userRole(), session, song.getSingerId())
            updateAddStatus(song.songId, AddStatus.UN_ADD)
            true
        } catch (e: Exception) {
            ErrorHandler3.logError(
                ResultUtils.getString(),
                ResultUtils.getStringResource(R.string.n68),
                e,
            )
            false
        }
    }

    suspend fun updateQueueSong(song: Song2): Boolean {
        return try {
            karaokeApi().updateQueueList(roomId, song.songId, 10, 0L, userRole(), session, song.getSingerId())
            true
        } catch (e: Exception) {
            ErrorHandler3.logError(
                ResultUtils.getString(),
                ResultUtils.getStringResource(R.string.n68),
                e,
            )
            false
        }
    }

    fun updateAddStatus(songId: Long, status: AddStatus) {
        ListenerLog.log("KaraokeViewModel", "update add status $songId $status")
        updateAllSongs(songId, AwS565S0100000_3(status, 315))
    }

    suspend fun searchSong(offset: Int, query: String): SongListState? {
        return try {
            val response = karaokeApi().searchSong(userRole(), roomId, query, offset)
            val data = response?.data ?: return null
            val nextOffset = data.nextOffset.toInt()
            val hasMore = data.hasMore
            val songs = getSongList(data.songList)
            synchronized(this) {
                val existing = searchCache.get(query)
                val updatedState = if (offset != 0 && existing != null) {
                    existing.withSongs(nextOffset, hasMore, songs)
                } else {
                    val created = SongListStateFactory.build(nextOffset, hasMore, songs)
                    searchCache.put(query, created)
                    created
                }
                searchCache.put(query, updatedState)
                updatedState
            }
        } catch (e: Exception) {
            synchronized(this) {
                searchCache.get(query)
            }
        }
    }

    suspend fun fetchSongList(offset: Int, tabId: Long): SongListState? {
        return try {
            val api = karaokeApi()
            val response = api.getSongListByOffset(userRole(), roomId, tabId, offset, session)
            val data = response.data
            val nextOffset = data?.offset?.toInt() ?: 0
            val hasMore = data?.hasMore ?: false
            val songs = getSongList(data?.songList)
            synchronized(this) {
                val existing = songListStates[tabId]
                val updated = if (offset == 0 || existing == null) {
                    SongListStateFactory.build(nextOffset, hasMore, songs)
                } else {
                    existing.withSongs(nextOffset, hasMore, songs)
                }
                songListStates[tabId] = updated
                updated
            }
        } catch (e: Exception) {
            synchronized(this) {
                val existing = songListStates[tabId]
                if (existing?.songs?.isNotEmpty() != true) {
                    null
                } else {
                    existing
                }
            }
        }
    }

    suspend fun fetchQueueList(offset: Int): SongListState? {
        return try {
            val api = karaokeApi()
            val response = api.getQueueSongList(userRole(), roomId, offset, session)
            val data = response.data
            val hasMore = data?.hasMore ?: true
            val nextOffset = data?.offset?.toInt() ?: 0
            val songs = getSongList(data?.queueList)
            synchronized(this) {
                val existing = songListStates[-999L]
                val updated = if (offset == 0 || existing == null) {
                    SongListStateFactory.build(nextOffset, hasMore, songs)
                } else {
                    existing.withSongs(nextOffset, hasMore, songs)
                }
                songListStates[-999L] = updated
                updated
            }
        } catch (e: Exception) {
            synchronized(this) {
                val existing = songListStates[-999L]
                if (existing?.songs?.isNotEmpty() != true) {
                    null
                } else {
                    existing
                }
            }
        }
    }

    suspend fun fetchTabs(): List<KaraokeTab2> {
        return try {
            val response = karaokeApi().getTabWithSongList(userRole(), roomId, session)
            val tabList = response.data
            if (tabList != null) {
                tabs.clear()
                var entryTime = SystemClock.uptimeMillis()
                val favorite = tabList.favoriteTab
                if (favorite != null) {
                    favoriteTabId = favorite.id
                    tabs.add(KaraokeTab2(favoriteTabId, favorite.tabName, entryTime))
                    cacheTab(favorite)
                    entryTime++
                }
                val allTabs = tabList.allTabs
                val filteredTabs = allTabs.filter { tab -> tab.tabName.length > 0 && !tab.songList.isEmpty() }
                for (tabEntry in filteredTabs) {
                    tabs.add(KaraokeTab2(tabEntry.id, tabEntry.tabName, entryTime))
                    entryTime++
                    cacheTab(tabEntry)
                }
            }
            tabs
        } catch (t: Throwable) {
            ListenerLog.logError(t)
            emptyList()
        }
    }

    suspend fun fetchRequestList(type: Int, offset: Int): SongListState? {
        val timestamp = if (type == 0) requestTimestamp else secondaryRequestTimestamp
        // type 0 fills the -998 list, any other type the -994 list
        val key = if (type == 0) -998L else -994L
        return try {
            val api = karaokeApi()
            val response = api.getRequestSongList(userRole(), roomId, offset, timestamp, session, type)
            val data = response.data
            if (type == 0) requestTimestamp = data?.timestamp ?: -1L else secondaryRequestTimestamp = data?.timestamp ?: -1L
            val isUpdate = data?.isUpdate ?: false
            val nextOffset = data?.offset?.toInt() ?: 0
            val hasMore = data?.hasMore ?: false
            synchronized(this) {
                val existing = songListStates[key]
                val updated = response.data?.reqSongList?.map { reqSong ->
                    val existingSong = existing?.songs?.firstOrNull { it.songId == reqSong.song?.id }
                    val addStatus = existingSong?.addStatus
                    toReqSong(reqSong, addStatus)
                } ?: emptyList()
                val state = if (offset == 0 || isUpdate || existing == null) {
                    SongListStateFactory.build(nextOffset, hasMore, updated)
                } else {
                    existing.withSongs(nextOffset, hasMore, updated)
                }
                songListStates[key] = state
                state
            }
        } catch (e: Exception) {
            ListenerLog.logErrorWithTag("KaraokeViewModel", e)
            synchronized(this) {
                val existing = songListStates[key]
                if (existing?.songs?.isNotEmpty() != true) {
                    null
                } else {
                    existing
                }
            }
        }
    }

    suspend fun fetchEffects(): List<LiveEffect> {
        val cached = effects
        if (cached.isNotEmpty()) return cached
        val checkService = effectServiceLazy.value as EffectServiceImpl
        val needsUpdate = suspendCoroutine<Boolean> { continuation ->
            checkService.effectManager?.checkedEffectListUpdate("livekareoke", EffectUpdateCheckListener(continuation))
        }
        val fetchResponse: EffectChannelResponse? = if (!needsUpdate) {
            (effectServiceLazy.value as EffectServiceImpl).fetchChannelResponse("livekareoke")
        } else {
            val fetchService = effectServiceLazy.value as EffectServiceImpl
            suspendCoroutine { continuation ->
                fetchService.effectManager?.fetchEffectList("livekareoke", true, EffectListFetchListener(continuation, 2))
            }
        }
        val fetched = fetchResponse?.allCategoryEffects?.map { effect -> toLiveEffect(effect) } ?: emptyList()
        effects = fetched
        return fetched
    }

    fun cacheTab(tab: KaraokeTab) {
        val songList = getSongList(tab.songList)
        songListStates[tab.id] = SongListStateFactory.build(
            tab.offset.toInt(),
            tab.hasMore,
            songList,
        )
    }

    @Synchronized
    fun addSongLocal(listId: Long, song: Song2): Boolean {
        val state = songListStates[listId] ?: return false
        if (state.hasMore) return false
        // the first song added to an empty queue starts playing
        val added = if (listId == -999L && state.songs.isEmpty()) {
            song.withPlayStatus(PlayStatus2.PLAYING)
        } else {
            song
        }
        songListStates[listId] = SongListStateFactory.build(
            state.categoryId,
            state.hasMore,
            state.songs + added,
        )
        return true
    }

    suspend fun updateKaraokeStatus(mode: Int, enabled: Boolean): Boolean {
        val state = if (!enabled) 2 else 1
        return try {
            val api = karaokeApi()
            api.updateKaraokeState(roomId, mode, state, session)
            true
        } catch (e: Exception) {
            ListenerLog.logError(e)
            false
        }
    }

    suspend fun updateFavorite(song: Song2, favorite: Boolean): Boolean {
        val status = if (favorite) 1 else 2
        return try {
            karaokeApi().updateFavoriteStatus(song.songId, status)
            updateAllSongs(song.songId, AwS17S0010000_3(favorite, 2))
            synchronized(this) {
                val existingState = songListStates[favoriteTabId]
                if (existingState != null) {
                    if (favorite) {
                        if (!existingState.songs.contains(song)) {
                            val updatedSongs = ArrayList<Song2>(existingState.songs.size + 1)
                            updatedSongs.add(song.withRequested(true))
                            updatedSongs.addAll(existingState.songs)
                            songListStates[favoriteTabId] = SongListStateFactory.build(
                                existingState.categoryId,
                                existingState.hasMore,
                                updatedSongs,
                            )
                        }
                    } else {
                        songListStates[favoriteTabId] = existingState.withoutSong(song.withRequested(false))
                    }
                }
            }
            true
        } catch (e: Exception) {
            reportError(e)
            ListenerLog.logError(e)
            false
        }
    }

    suspend fun requestSong(song: Song2): Boolean {
        return try {
            karaokeApi().requestSong(song.songId, 1, roomId, session)
            updateAllSongs(song.songId, AwS17S0010000_3(true, 3))
            true
        } catch (e: Exception) {
            reportError(e)
            false
        }
    }

    @Synchronized
    fun updateSearchSongs(query: String, predicate: Function1<Song2, Boolean>, mapper: Function1<Song2, Song2>) {
        val existing = searchCache.get(query) ?: return
        val mapped = mapSongs(existing, predicate, mapper)
        searchCache.put(query, SongListStateFactory.build(existing.categoryId, existing.hasMore, mapped))
    }

    @Synchronized
    fun updateSongs(listId: Long, predicate: Function1<Song2, Boolean>, mapper: Function1<Song2, Song2>) {
        val state = songListStates[listId] ?: return
        val mappedSongs = mapSongs(state, predicate, mapper)
        songListStates[listId] = SongListStateFactory.build(state.categoryId, state.hasMore, mappedSongs)
    }

    @Synchronized
    fun removeSongFromList(listId: Long, songId: Long): Boolean {
        val state = songListStates[listId] ?: return false
        val matchingSong = state.songs.firstOrNull { it.songId == songId }
        val updatedState = if (matchingSong == null) state else state.withoutSong(matchingSong)
        songListStates[listId] = updatedState
        return updatedState != state
    }

    fun reportError(e: Exception) {
        ViewUtils2.postToHandler(MainHandlerProvider.get(), ARunnableS69S0200000_3(e, this, 31))
    }

    fun resetAllLists() {
        for (key in Collections.list(songListStates.keys())) {
            updateSongs(key, AFwS221S0000000_3.`get$arr$`(113), AFwS221S0000000_3.`get$arr$`(114))
        }
        for (key in searchCache.snapshot().keys.toList()) {
            updateSearchSongs(key, AFwS221S0000000_3.`get$arr$`(115), AFwS221S0000000_3.`get$arr$`(116))
        }
    }

    fun updateSongWithQueueId(songId: Long, queueId: Long, mapper: Function1<Song2, Song2>) {
        for (key in Collections.list(songListStates.keys())) {
            if (key == -999L) {
                updateSongs(key, QueueSongPredicate(songId, queueId), mapper)
                continue
            }
            updateSongs(key, AwS26S0000100_3(songId, 1), mapper)
        }
        for (key in searchCache.snapshot().keys.toList()) {
            updateSearchSongs(key, AwS26S0000100_3(songId, 2), mapper)
        }
    }

    fun updateAllSongs(songId: Long, mapper: Function1<Song2, Song2>) {
        for (key in Collections.list(songListStates.keys())) {
            updateSongs(key, AwS26S0000100_3(songId, 3), mapper)
        }
        for (key in searchCache.snapshot().keys.toList()) {
            updateSearchSongs(key, AwS26S0000100_3(songId, 4), mapper)
        }
    }

    fun patchSong(songId: Long, patch: SongPatch) {
        updateAllSongs(songId, AwS565S0100000_3(patch, 313))
    }

    fun mapSongs(
        state: SongListState,
        predicate: Function1<Song2, Boolean>,
        mapper: Function1<Song2, Song2>,
    ): List<Song2> {
        return state.songs.map { song ->
            if (predicate(song)) mapper(song) else song
        }
    }

    private fun getSongList(source: List<KaraokeSong>?): List<Song2> =
        source?.map { karaokeSong: KaraokeSong -> toSong(karaokeSong, null) } ?: emptyList()
}
