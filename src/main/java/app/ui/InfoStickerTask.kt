/*
 * Keeps the session's info-sticker list and the sticker edit adapter in step with a snapshot diff.
 * syncData first hands the old NLE model to the preview sticker syncer. It then builds the
 * session's InfoStickerModel if it is missing and maps each slot UUID to its track's layer. Next
 * it handles changed, removed and added slots in that order, editing a working copy of the sticker
 * list that is written back at the end. Slots count when they have sticker content on tracks
 * passing isEnabledStickerOrImageTrack; onSyncDataAsync does nothing.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel

class InfoStickerTask(
    override val diContainer: DiContainer,
) : DataSyncTask, DiContainerOwner{

    override val taskType: TaskType = TaskType.INFO_STICKER


    /**
     * When this is null, getStickerItem is never called and filterNotNull drops every entry, so
     * the adapter only sees removals.
     */
    private val newInfoStickerApi: EditorProInfoStickerApi? by diContainer.injectOrNull(EditorProInfoStickerApi::class.java, null)
    private val editAdapterApi: EditAdapterApi by diContainer.inject(EditAdapterApi::class.java, null)
    private val editPreviewApi : TiktokEditPreviewApi by diContainer.inject(EditPreviewApi::class.java, null)

    override fun reset() = Unit

    override suspend fun syncData(
        newSnapshot: AudioEditState,
        oldSnapshot: EditSnapshot
    ) {
        editPreviewApi.editPreviewState.value
            ?.getPreviewPlayer()
            ?.stickerSyncer()
            ?.onModelChanged(oldSnapshot.nleModel)
        // Built once from the path adapter; later calls reuse the stored model.
        if (oldSnapshot.editorSession.infoStickerModel == null) {
            oldSnapshot.editorSession.infoStickerModel = InfoStickerModel(
                serviceLocator().infoStickerApi().pathAdapter.getStickers(oldSnapshot.editorSession)
            )
        }
        // A mutable copy, so adds and removals stay local until they are written back at the end.
        val stickers = oldSnapshot.editorSession.infoStickerModel?.stickers?.toMutableList()
            ?: mutableListOf()
        val sortedStickerTracks =
            getSortedStickerTracks(oldSnapshot.nleModel)
        // Maps slot UUID to its track's layer. For example, a track on layer 2 with slots a and b
        // gives {a=2, b=2}. If a UUID appears twice, toMap keeps the later track's layer. Slots
        // not in the map get layer 0.
        val collect = sortedStickerTracks.flatMap { track ->
            val layer = track.getLayer()
            track.LJIILLIIL().map { node: NLETrackSlot ->
                node.getUUID() to layer
            }
        }.toMap()

        // For changed slots, only the new side of each pair (secondPair.second) is used.
        newSnapshot.snapshot?.slots?.map {
            it.secondPair.second
        }?.let { todoSlots ->
            if (todoSlots.isNotEmpty()) {
                // Clearing the adapter entry first keeps the addItems call below from leaving a
                // duplicate.
                todoSlots.forEach { slot ->
                    getStickerAdapter()?.removeItem(slot.getUUID())
                }

                val stickerId2ItemModelMap = todoSlots.map { slot ->
                    newInfoStickerApi?.getStickerItem(
                        slot,
                        collect[slot.getUUID()] ?: 0
                    )
                }.filterNotNull()

                // Replaces by id, and the new item goes last. For example, [x, y] with a changed y
                // becomes [x, y'].
                stickerId2ItemModelMap.forEach { item ->
                    removeMatching(stickers) { it.getId() == item.getId() }
                    stickers.add(item)
                }

                getStickerAdapter()?.addItems(stickerId2ItemModelMap)
            }
        }

        // Removed slots leave both the adapter and the list, matched by sticker id against the
        // slot UUID.
        newSnapshot.removed?.slots?.let { todoSlots ->
            if (todoSlots.isNotEmpty()) {
                todoSlots.forEach { slot ->
                    getStickerAdapter()?.removeItem(slot.getUUID())
                }
                todoSlots.forEach { slot ->
                    removeMatching(stickers) { it.getId() == slot.getUUID() }
                }
            }
        }

        // Added slots follow the same remove-then-add path as changed ones, so an id already
        // present is replaced, not doubled.
        newSnapshot.added?.slots?.let { todoSlots ->
            if (todoSlots.isNotEmpty()) {
                todoSlots.forEach { slot ->
                    getStickerAdapter()?.removeItem(slot.getUUID())
                }
                val stickerId2ItemModelMap = todoSlots.map { slot ->
                    newInfoStickerApi?.getStickerItem(
                        slot,
                        collect[slot.getUUID()] ?: 0
                    )
                }.filterNotNull()

                stickerId2ItemModelMap.forEach { item ->
                    removeMatching(stickers) { it.getId() == item.getId() }
                    stickers.add(item)
                }

                getStickerAdapter()?.addItems(stickerId2ItemModelMap)
            }
        }


        // If the model is still null, the safe call drops the edits.
        oldSnapshot.editorSession.infoStickerModel?.stickers = stickers
    }

    override fun hasAudioChange(oldSnapshot: EditSnapshot, editData: NormalEditData): Boolean =
        false

    override fun isEnabled(): Boolean = false

    override fun isSlotSupported(track: NLETrack, slot: NLETrackSlot): Boolean = slot.hasStickerContent()

    override fun isTrackSupported(track: NLETrack): Boolean =
        track.isEnabledStickerOrImageTrack()

    override suspend fun onSyncDataAsync(newSnapshot: AudioEditState, oldSnapshot: EditSnapshot) {

    }

    /**
     * A stored adapter of another type makes this cast throw; an empty holder gives null.
     */
    fun getStickerAdapter(): InfoStickerEditAdapter? =
        editAdapterApi.stickerAdapterHolder().get() as InfoStickerEditAdapter?
}
