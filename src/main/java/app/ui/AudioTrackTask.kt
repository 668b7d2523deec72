/*
 * Keeps audio edits in step after a snapshot diff and rebuilds the bottom-bar panels for the
 * selected audio slot. syncData hands the old snapshot's NLE model first to the preview player's
 * audio syncer and then to the editor session. onSyncDataAsync finds the slot whose UUID matches
 * the selected node and creates a panel for each current bottom-bar item. Tracks are supported
 * only when JediTrackUtils reports a non-empty audio track type; isEnabled and slot support are
 * fixed to false.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

internal class AudioTrackTask(
    override val diContainer: DiContainer,
) : DataSyncTask, DiContainerOwner {

    override val taskType: TaskType = TaskType.AUDIO_TRACK

    private val editPreviewApi: TiktokEditPreviewApi by diContainer.inject(EditPreviewApi::class.java, null)
    private val epInitLegacyApi: EPSceneLegacyApi by diContainer.inject(EPSceneLegacyApi::class.java, null)
    /**
     * May be null, and onSyncDataAsync then returns before touching any panel.
     */
    private val bottomBarApiComponent: BottomBarApiComponent? by diContainer.injectOrNull(BottomBarApiComponent::class.java, null)
    private val editorContext: EditorContextApi by diContainer.inject(EditorContextApi::class.java, null)


    override fun reset() = Unit

    override suspend fun syncData(
        newSnapshot: AudioEditState,
        oldSnapshot: EditSnapshot
    ) {
        // If no preview state, player or audio syncer exists, the chain skips this step, but the
        // session update below still runs.
        editPreviewApi.editPreviewState.value
            ?.getPreviewPlayer()
            ?.audioSyncer()
            ?.onModelChanged(oldSnapshot.nleModel)
        epInitLegacyApi.editorSession.updateNleModel(oldSnapshot.nleModel)
    }

    override fun hasAudioChange(oldSnapshot: EditSnapshot, editData: NormalEditData): Boolean = false

    override fun isEnabled(): Boolean = false

    override fun isSlotSupported(track: NLETrack, slot: NLETrackSlot): Boolean = false

    override fun isTrackSupported(track: NLETrack): Boolean = !JediTrackUtils.getAudioTrackType(track).isNullOrEmpty()

    override suspend fun onSyncDataAsync(newSnapshot: AudioEditState, oldSnapshot: EditSnapshot) {
        // Each of these three lines ends the method early when the dispatcher, the selected node's
        // UUID or the current items are missing.
        val dispatcher = bottomBarApiComponent?.editBottomBarDispatcher ?: return
        val itemId = editorContext.getSelectedNode()?.getUUID() ?: return
        val items = dispatcher.getCurrentItem() ?: return
        // Gathers LJIILLIIL results from every track's secondaryTrack in the new snapshot, then
        // takes the first slot whose UUID matches the selected node. If none matches, no panels
        // are rebuilt.
        val slot = newSnapshot.snapshot?.tracks?.run {
            flatMap {
                it.secondaryTrack.LJIILLIIL()
            }
        }
            ?.find {
                it.getUUID() == itemId
            }
            ?: return

        // The lyric-edit item is filtered out, so no panel is created for it.
        val itemsNew = items.items
            .filter { it.key != "bottom_item_bgm_edit_lyric" }

        for (item in itemsNew) {
            val panel = EditorPanelFactory.createPanel(slot, item.key)
            dispatcher.putPanel(item.key, panel, false)
        }
    }
}
