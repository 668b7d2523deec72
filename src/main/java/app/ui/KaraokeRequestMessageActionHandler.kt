/*
 * Reacts to incoming queue messages by updating the repository's cached song lists, a local set of
 * requested song tokens and listen counters, then pushes the resulting states through the
 * dispatcher. handleMessage is the single entry point: it branches on the message type, rebuilds
 * lists on background coroutines launched in the given scope, and edits the requested-token set on
 * the calling coroutine. Song lists for keys -994 and -998 are merged with the entries the
 * repository already holds, so per-song request flags survive a refresh. A list update or empty
 * event is emitted only when roomId equals that key.
 */
package app.ui

import com.bytedance.android.livesdk.userservice.UserService

class KaraokeRequestMessageActionHandler(
    val dispatcher: KaraokeStateCollector,
    private val scope: CoroutineScope2,
    val repository: KaraokeRepository,
) {
    /**
     * Read once at construction. When true, every message is also handed to
     * handleUpdateRequestState on a background coroutine, before the type-specific handling below.
     */
    private val isFeatureEnabled = AbSettingsHolder.settings.isFeatureEnabled()

    /**
     * A token pairs a song id with its singer's user id, or -1 when there is no singer, so the
     * same song requested for two singers counts twice.
     */
    private val requestedSongs = mutableSetOf<KaraokeSongToken>()

    var isActiveProvider: () -> Boolean = { false }

    /**
     * Volatile because background coroutines read it later when they emit counts.
     */
    @Volatile var requestCount = 0L

    @Volatile var listenCount = 0L

    /**
     * Baseline subtracted from the host sing count; zero together with a zero listenCount means no
     * baseline has been set yet.
     */
    @Volatile private var baseCount = 0L

    private var tabId = 0

    private var requestTabId = 0

    /**
     * Starts at -995, which matches neither -994 nor -998, so isActive is false and no list events
     * are emitted for those keys while it holds this value.
     */
    private var roomId = -995L

    /**
     * True only when the tracked key equals the given one and the provider also reports active.
     */
    private fun isActive(currentRoomId: Long): Boolean {
        return roomId == currentRoomId && isActiveProvider()
    }

    /**
     * Returns after launching background work, so list rebuilds and count emissions may finish
     * after this call, in any order relative to later messages.
     */
    suspend fun handleMessage(message: MessageAction) {
        if (isFeatureEnabled) {
            scope.launch(Dispatchers2.backgroundDispatcher) {
                handleUpdateRequestState(message)
            }
        }
        when (message) {
            is QueueUpdateState -> {
                val type = message.updateType
                var requestCountChanged = false
                when (type) {
                    // Type 0 replaces the -994 list with the message's songs; requestTabId is set
                    // at once, the rest on a background coroutine.
                    0 -> {
                        requestTabId = message.tabId
                        scope.launch(Dispatchers2.backgroundDispatcher) {
                            val timestamp = message.timestamp
                            repository.secondaryRequestTimestamp = timestamp
                            val songsList = message.songs
                            val mapped = if (songsList.isEmpty()) {
                                emptyList()
                            } else {
                                val existingState = repository.getSongState(-994L)
                                // Each incoming entry is matched by equality against the cached
                                // list. A match copies its add status, request flag and
                                // self-request flag, otherwise the entry becomes NOT_REQUESTED.
                                // The lookup is linear, so n incoming against m cached entries
                                // costs up to n*m comparisons.
                                val mappedSongs = songsList.map { entryDto ->
                                    val existingSong = existingState?.songs?.firstOrNull { it == entryDto }
                                    if (existingSong != null) {
                                        entryDto.withRequestInfo(
                                            addStatus = existingSong.addStatus,
                                            requestState = existingSong.isRequested,
                                            requestedForSelf = existingSong.requestedForSelf,
                                        )
                                    } else {
                                        entryDto.withRequestStatus(RequestState.NOT_REQUESTED)
                                    }
                                }
                                mappedSongs.toUnmodifiableList()
                            }

                            // An empty message still stores an empty state under the key rather
                            // than removing it.
                            val newSongState = SongListState.build(
                                mapped.size,
                                false,
                                mapped,
                            )
                            // Locks on the repository while writing the map, since several
                            // background coroutines write song list states.
                            synchronized(repository) {
                                repository.songListStates[-994L] = newSongState
                            }
                            if (roomId == -994L) {
                                if (mapped.isNotEmpty()) {
                                    val updateMsg = UpdateSongListMessage(-994L, mapped)
                                    dispatcher.emitState(updateMsg)
                                } else {
                                    val emptyMsg = ShowSongListEmptyEvent(-994L)
                                    dispatcher.emitState(emptyMsg)
                                }
                            }
                        }
                    }
                    // Type 1: the current user's own songs are reset to NOT_REQUESTED. When the
                    // user can manage the queue and the -994 view is not active, matching tokens
                    // leave requestedSongs.
                    1 -> {
                        val myUserId = UserService.getInstance().user().getCurrentUserId()
                        for (song2 in message.songs) {
                            val songId = song2.songId
                            val singer = song2.singer
                            val token = KaraokeSongToken(songId, singer?.userId ?: -1L)
                            if (singer != null && singer.userId == myUserId) {
                                repository.onSongEvent(songId, RequestState.NOT_REQUESTED)
                            }
                            if (repository.canManageQueue() && !isActive(-994L) && token in requestedSongs) {
                                requestedSongs.remove(token)
                                requestCountChanged = true
                            }
                        }
                        // Re-emits the cached list for roomId so request-state changes reach the
                        // UI; nothing is emitted if no state is cached.
                        val state = repository.getSongState(roomId)
                        if (state != null) {
                            dispatcher.emitState(UpdateSongListMessage(roomId, state.songs))
                        }
                    }
                    // Type 2 mirrors type 1: the user's own songs become REQUESTED and unseen
                    // tokens are added, but no list update is emitted.
                    2 -> {
                        val myUserId = UserService.getInstance().user().getCurrentUserId()
                        for (song2 in message.songs) {
                            val songId = song2.songId
                            val singer = song2.singer
                            val token = KaraokeSongToken(songId, singer?.userId ?: -1L)
                            if (singer != null && singer.userId == myUserId) {
                                repository.onSongEvent(songId, RequestState.REQUESTED)
                            }
                            if (repository.canManageQueue() && !isActive(-994L) && token !in requestedSongs) {
                                requestedSongs.add(token)
                                requestCountChanged = true
                            }
                        }
                    }
                    else -> {}
                }
                // Example: two new tokens added to an empty set with listenCount 3 set
                // requestCount to 2 and emit NewRequestsCount(3, 2).
                if (requestCountChanged) {
                    requestCount = requestedSongs.size.toLong()
                    val countMsg = NewRequestsCount(listenCount.toInt(), requestedSongs.size)
                    dispatcher.emitState(countMsg)
                }
            }
            is HostSingCountMessage -> {
                // Counts are kept relative to a baseline, which follows the total while tab -998 is active.
                if (!isActive(-998L)) {
                    // On the first count with no baseline, the baseline is set one below it.
                    // Example: count 10 gives baseCount 9 and listenCount 1, and a later count 12
                    // gives 3. A count of 0 or less leaves baseCount at 0.
                    if (baseCount == 0L && listenCount == 0L) {
                        val current = message.count
                        if (current > 0L) {
                            baseCount = current - 1L
                        }
                    }
                    listenCount = message.count - baseCount
                } else {
                    // Afterwards baseCount is usually nonzero, so the next inactive message skips
                    // the seeding above. Example: baseline 20 followed by count 23 gives
                    // listenCount 3.
                    listenCount = 0L
                    baseCount = message.count
                }
                if (listenCount > 0L || requestCount > 0L) {
                    if (repository.canManageQueue()) {
                        // Logging and emission run later, so they read listenCount and
                        // requestCount as they are then, not as computed here.
                        scope.launch(Dispatchers2.backgroundDispatcher) {
                            Logger2.log(
                                "KReddot",
                                listenCount.toString() + ", " + repository.canManageQueue() +
                                    ", " + roomId + ", " + isActiveProvider()
                            )
                            val countMsg = NewRequestsCount(listenCount.toInt(), requestCount.toInt())
                            dispatcher.emitState(countMsg)
                        }
                    }
                }
            }
            is QueueSnapshotState -> {
                // Works like type 0 but for key -998. On a match it keeps the incoming entry's own
                // self-request flag, and unmatched entries get withRequested(false). tabId and
                // requestTimestamp are written inside the coroutine.
                scope.launch(Dispatchers2.backgroundDispatcher) {
                    tabId = message.tabId
                    repository.requestTimestamp = message.startTime
                    val songsList = message.songs
                    val mapped = if (songsList.isEmpty()) {
                        emptyList()
                    } else {
                        val existingState = repository.getSongState(-998L)
                        val mappedSongs = songsList.map { entryDto ->
                            val existingSong = existingState?.songs?.firstOrNull { it == entryDto }
                            if (existingSong != null) {
                                entryDto.withRequestInfo(
                                    addStatus = existingSong.addStatus,
                                    requestState = existingSong.isRequested,
                                    requestedForSelf = entryDto.requestedForSelf,
                                )
                            } else {
                                entryDto.withRequested(false)
                            }
                        }
                        mappedSongs.toUnmodifiableList()
                    }

                    val newSongState = SongListState.build(
                        mapped.size,
                        false,
                        mapped,
                    )
                    synchronized(repository) {
                        repository.songListStates[-998L] = newSongState
                    }
                    if (roomId == -998L) {
                        if (mapped.isNotEmpty()) {
                            val updateMsg = UpdateSongListMessage(-998L, mapped)
                            dispatcher.emitState(updateMsg)
                        } else {
                            val emptyMsg = ShowSongListEmptyEvent(-998L)
                            dispatcher.emitState(emptyMsg)
                        }
                    }
                }
            }
            else -> {}
        }
    }
}
