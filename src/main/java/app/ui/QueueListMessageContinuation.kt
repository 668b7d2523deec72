/*
 * Applies one queue-list message to the karaoke queue state, branching on message.type: 0 replaces
 * the stored song list, 1 records added songs, 2 records removed songs, and 3 or 4 pause or play
 * the first song. The handler's ackCount and pendingSongs are shared with onQueueOpen, which reads
 * ackCount and drains pendingSongs. Unless it returns early, each message ends by re-reading the
 * song state for roomIdProvider() and emitting an empty-list event or the full list.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdk.model.message.KaraokeQueueListMessage
import com.bytedance.android.livesdk.userservice.UserService
import kotlin.jvm.internal.AwS17S0010000_3
import kotlin.jvm.internal.AwS362S0200000_3
import kotlin.jvm.internal.AwS55S0210000_3

suspend fun KaraokeQueueMessageActionHandler.handleQueueListIM(message: KaraokeQueueListMessage, listId: Long) {
    TraceSection.begin("KaraokeQueueMessageActionHandler@e96f.handleQueueListIM\$1")
    try {
        // The summary text goes out with the raw message only when featureEnabled and does not
        // affect the queue handling below.
        if (featureEnabled) {
            dispatcher.emitState(
                ChatMessageEvent(
                    StringBuilderUtils.build(
                        StringBuilderUtils.newStringBuilder().append("QueueListMessage: type: ")
                            .append(message.type).append(", songListSize: ").append(message.songList.size)
                            .append(", totalCount: ").append(message.totalQueueCount)
                    ), message
                )
            )
        }
        if (message.type == 0) {
            // lastRoomId holds the newest accepted snapshot timestamp, with -1 meaning none yet; a
            // stale snapshot returns at once, so no list update is emitted. With lastRoomId 100,
            // timestamp 90 is dropped and 120 is accepted.
            if (lastRoomId == -1L || lastRoomId < message.timestamp) {
                lastRoomId = message.timestamp
                ackCount = message.totalQueueCount.toInt()
                val songList = message.songList
                val list = ArrayList<Song2>(CollectionUtils.collectionSizeOrDefault(songList, 10))
                for (song in songList) {
                    list.add(KaraokeSongConverter.convert(song, AddStatus.ADDED))
                }
                val pd = this.repository
                // The flag is true when the reported total differs from the songs delivered:
                // totalQueueCount 25 with 10 songs gives true, 10 with 10 gives false.
                val oy = SongListStateFactory.build(
                    list.size,
                    if (message.totalQueueCount.toInt() != list.size) true else false,
                    list
                )
                // The state is written under the repository's lock and keyed by listId, while the
                // final read below uses roomIdProvider().
                synchronized(pd) {
                    pd.songListStates.put(listId, oy)
                }
                // The first song's singer id, or null for an empty list, sets the owner flag,
                // which is logged and passed to the view model with that song.
                val p = ListUtils10.firstOrNull(list)
                val l3 = p?.singer?.id
                val z1 = pd.updateOwnerFlag(l3)
                Logger20.log(
                    "KaraokeMulti",
                    StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("isSinger: ").append(z1))
                )
                this.viewModel.onNewSongMessage(p, z1, true)
            } else {
                return
            }
        }
        if (message.type == 1) {
            val n = UserService.getInstance().user().getCurrentUserId()
            val songList2 = message.songList
            for (song2 in songList2) {
                // Only a user who can manage the queue sends the add-receive tracking event,
                // tagged with the music id, the operator id and whether the operator is
                // repository.currentUserId.
                if (this.repository.canManageQueue()) {
                    val mf = KaraokeTracker
                    val id = song2.id
                    val operator = message.operator
                    val z = operator == this.repository.currentUserId
                    val x = EventFactory.createEvent("livesdk_anchor_karaoke_queue_add_receive")
                    x.setChannelGlobals()
                    KaraokeTracker.appendCommonParams(mf, x)
                    x.putValue(id, "music_id")
                    x.putValue(KaraokeTracker.userTypeOf(z), "add_user_type")
                    x.putValue(operator, "add_uid")
                    x.send()
                }
                val singer = song2.singer
                // A song with no singer gets singer id -1 in its token, so its identity rests on
                // the song id alone.
                val cl = KaraokeSongToken(song2.id, singer?.id ?: -1L)
                // Tokens are queued only for a manager while the handler is inactive or
                // enabledProvider() is false, and only once each.
                if (this.repository.canManageQueue() && (!this.isActive || !this.enabledProvider()) &&
                    !this.pendingSongs.contains(cl)
                ) {
                    this.pendingSongs.add(cl)
                }
                val singer1: User? = song2.singer
                val l1 = singer1?.id
                // i compares the singer with the signed-in user from UserService and i1 with
                // repository.currentUserId; both, only i1, or only i picks a different updater for
                // updateAllSongs, and matching neither leaves the song unchanged.
                val i = l1 != null && l1 == n
                val l2 = this.repository.currentUserId
                val i1 = l1 != null && l1 == l2
                if (i && i1) {
                    val pd2 = this.repository
                    val id2 = song2.id
                    val p2 = AddStatus.ADDED
                    val ej = RequestState.NOT_REQUESTED
                    pd2.updateAllSongs(
                        id2,
                        AwS55S0210000_3(
                            p2,
                            ej,
                            1
                        )
                    )
                } else if (i1) {
                    val pd3 = this.repository
                    val id3 = song2.id
                    pd3.updateAllSongs(
                        id3,
                        AwS17S0010000_3(
                            false,
                            3
                        )
                    )
                } else if (i) {
                    val pd4 = this.repository
                    val id4 = song2.id
                    val p3 = AddStatus.ADDED
                    val ej = RequestState.NOT_REQUESTED
                    pd4.updateAllSongs(
                        id4,
                        AwS362S0200000_3(
                            p3,
                            ej,
                            21
                        )
                    )
                }
            }
        }
        if (message.type == 2) {
            val l = UserService.getInstance().user().getCurrentUserId()
            val songList3 = message.songList
            for (song3 in songList3) {
                val singer2 = song3.singer
                val cl2 = KaraokeSongToken(song3.id, singer2?.id ?: -1L)
                // Removal uses the add path's inactive condition but drops the token whether or
                // not the user can manage the queue.
                if ((!this.isActive || !this.enabledProvider()) && this.pendingSongs.contains(cl2)) {
                    this.pendingSongs.remove(cl2)
                }
                val singer3 = song3.singer
                if (singer3 != null && singer3.id == l) {
                    val operator2 = message.operator
                    val pd5 = this.repository
                    // The toast needs the operator to be repository.currentUserId, that user
                    // unable to manage the queue, a live interaction, a nonzero totalQueueCount,
                    // and the song converted as UN_ADD to equal viewModel.currentSong.
                    if (operator2 == pd5.currentUserId && !this.repository.canManageQueue() &&
                        this.viewModel.interactService.isInteracting() && message.totalQueueCount != 0L
                    ) {
                        val p4 = KaraokeSongConverter.convert(song3, AddStatus.UN_ADD)
                        if (p4 == this.viewModel.currentSong) {
                            dispatcher.emitState(
                                ShowToast(
                                    ResourceUtils4.getStringResource(com.ss.android.ugc.tiktok.lite.R.string.p1z),
                                    "pm_mt_multiKaraoke_guestScreen_songSkippedToast"
                                )
                            )
                        }
                    }
                    // The signed-in user's removed song is marked UN_ADD whether or not the toast
                    // fired.
                    this.repository.updateAddStatus(song3.id, AddStatus.UN_ADD)
                }
            }
        }
        if (message.type == 3 || message.type == 4) {
            val song4 = ListUtils10.firstOrNull(message.songList)
            // Only the owner reacts; type 3 pauses and type 4 plays the first listed song, and an
            // empty list does nothing.
            if (song4 != null && this.repository.isOwner) {
                val p5 = KaraokeSongConverter.convert(song4, AddStatus.ADDED)
                if (message.type == 3) {
                    this.viewModel.onSongPaused(p5)
                } else {
                    this.viewModel.onSongPlayed(p5)
                }
            }
        }
        // Types outside 0 to 4 come straight here. No stored state emits nothing, and an empty
        // list emits the empty event instead of an update.
        val oy2 = this.repository.getSongState(this.roomIdProvider())
        if (oy2 == null) {
            return
        }
        if (oy2.songs.isEmpty()) {
            dispatcher.emitState(ShowSongListEmptyEvent(this.roomIdProvider()))
            return
        }
        dispatcher.emitState(UpdateSongListMessage(this.roomIdProvider(), oy2.songs))
    } finally {
        TraceSection.end("KaraokeQueueMessageActionHandler@e96f.handleQueueListIM\$1")
    }
}
