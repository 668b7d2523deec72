package app.ui

import kotlin.jvm.internal.AFwS221S0000000_3
import kotlin.jvm.internal.AwS90S0110000_3

suspend fun handleQueueMessage(
    action: BaseUpdateAction,
    queueHandler: KaraokeRequestTracker,
    tabId: Long
) {
    TraceSection.begin("KaraokeQueueMessageActionHandler@e96f.handle\$1")
    var isChanged: Boolean
    when (action) {
        is SongAddedAction -> {
            queueHandler.repository.let {
                val songId = action.song.songId
                val singerId = action.song.singerId
                it.resetAllLists()
                it.updateSongField(songId, singerId, AFwS221S0000000_3.`get$arr$`(122))

            }

            val ownerUpdated = queueHandler.repository.updateOwnerFlag(
                action.song.singer?.id
            )

            queueHandler.viewModel.onNewSongMessage(action.song, ownerUpdated, true)
            isChanged = true
        }

        is SongRemovedAction -> {
            isChanged = queueHandler.repository.addSongToList(tabId, action.song)

            queueHandler.repository.updateAllSongs(
                action.song.songId,
                AwS90S0110000_3(AddStatus.ADDED, 1)
            )

            queueHandler.dispatcher.emitState(
                SongActionSuccess(ItemBinding.ADD_TO_QUEUE, action.song.songId)
            )
        }


        is TimeUpdateAction -> {
            isChanged = queueHandler.repository.removeSongFromList(tabId, action.timeMs)

            queueHandler.repository.setAddStatus(
                action.timeMs,
                AddStatus.UN_ADD
            )

            queueHandler.dispatcher.emitState(
                SongActionSuccess(ItemBinding.REMOVE_FROM_QUEUE, action.timeMs)
            )
        }

        is UnsetTimeAction -> {
            Logger20.info(
                "KaraokeMessageActionHandler",
                "MessageAction::ClearQueue"
            )

            queueHandler.dispatcher.emitState(IdleEvent)

            queueHandler.repository.removeSongFromList(tabId, action.time)
            queueHandler.repository.resetAllLists()

            isChanged = true
        }

        is DurationAction -> {
            val repository = queueHandler.repository
            isChanged = false
            // Replaces the tab's stored state and reports whether it actually changed
            synchronized(repository) {
                val state = repository.songStates[tabId]
                if (state != null) {
                    val updated = state.withDuration(action.duration)
                    repository.songStates[tabId] = updated
                    isChanged = updated != state
                }
            }
        }

        else -> {
            isChanged = false
        }
    }


    val songState =
        queueHandler.repository.getSongState(queueHandler.roomIdProvider.invoke())
    if (isChanged && songState != null) {
        if (songState.songs.isEmpty()) {
            queueHandler.dispatcher.emitState(
                ShowSongListEmptyEvent(
                    queueHandler.roomIdProvider.invoke()
                )
            )
        } else {
            queueHandler.dispatcher.emitState(
                UpdateSongListMessage(
                    queueHandler.roomIdProvider.invoke(),
                    songState.songs
                )
            )
        }
    }
    TraceSection.end("KaraokeQueueMessageActionHandler@e96f.handle\$1")
}
