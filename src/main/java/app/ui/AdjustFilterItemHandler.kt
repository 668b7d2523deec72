/*
 * Handles clicks on the bottom toolbar items for adjust filters and reports which of them belong
 * to the adjust set. A click on a disabled item does nothing. The root and add items report a mode
 * event, pause the player and open the MusicToolbarScene panel, and the edit item reports an edit
 * and opens the same panel. The copy and delete items change the track, dispatch an undo action,
 * post a slot event on the event bus and then report. Every branch reads the inherited
 * editorContext more than once and skips its step when that context is null.
 */
package app.ui

import android.text.TextUtils
import android.view.View

class AdjustFilterItemHandler(
    diContainer: DiContainer,
    sceneHost: SceneHost,
    val isAdjustMode: Boolean
) : BaseToolbarItemHandler(sceneHost, diContainer) {

    /**
     * The root id is in this list too, so isAdjustItem accepts it as well as the four sub-items.
     */
    val bottomItemIds = listOf(
        "bottom_item_root_adjust_filter",
        "bottom_item_adjust_add_adjust",
        "bottom_item_adjust_adjust_edit",
        "bottom_item_adjust_adjust_copy",
        "bottom_item_adjust_adjust_delete"
    )

    /**
     * Only the root id returns true, and a null itemId never matches.
     */
    override fun isRootItem(callOptions: CallOptions): Boolean {
        return TextUtils.equals(
            callOptions.itemId,
            "bottom_item_root_adjust_filter"
        )
    }

    override fun onItemClick(callOptions: CallOptions, view: View, map: Map<String, String>) {
        // Clicks on disabled items are ignored
        if (!callOptions.isEnabled) {
            return
        }
        when (callOptions.itemId) {
            "bottom_item_root_adjust_filter",
            "bottom_item_adjust_add_adjust" -> {
                // The root item gives entry type 0 and the add item gives 1.
                val entryType = if (callOptions.itemId != "bottom_item_root_adjust_filter") 1 else 0
                val editModel = EditModelHolder.getEditModelProvider().editModel
                if (editModel != null) {
                    editorContext?.let { EditorEventReporter.reportMode(editModel, it, isAdjustMode, entryType) }
                }
                val editorContext = editorContext
                // Playback is paused before the panel launch, and with no context the branch
                // returns without opening anything.
                editorContext?.player?.pause(false)
                val panelContext = this.editorContext ?: return
                PanelLauncher.openPanel(panelHost, panelContext, MusicToolbarScene::class.java)
                return
            }
            "bottom_item_adjust_adjust_edit" -> {
                val editModel = EditModelHolder.getEditModelProvider().editModel
                if (editModel != null) {
                    editorContext?.let {
                        EditorEventReporter.reportEdit(
                            "adjust_filter", editModel, it, "adjust_filter", false, false, null, null
                        )
                    }
                }
                val editorContext = editorContext ?: return
                PanelLauncher.openPanel(panelHost, editorContext, MusicToolbarScene::class.java)
                return
            }
            "bottom_item_adjust_adjust_copy" -> {
                editorContext?.let { context ->
                    val currentNode = context.currentNode
                    currentNode?.let {
                        val endTime = it.endTime
                        // For example, a maximum track duration of 260,000 and a node end of
                        // 10,000 leave 250,000.
                        val remaining = NleModelUtils.getMaxTrackDuration(context.nleModel) - endTime
                        // Too little room left after the node: no valid position for the copy
                        val cut =
                            if (remaining / 1000 < SettingsManager.getValue<Long>(SettingKey.VIDEO_CLIP_MIN_DURATION, 100L)!!
                                    .toLong()) -1L else remaining
                        // With 250,000 remaining, 250,000 / 1000 = 250 is not below the default
                        // 100, so findSlotById gets 250,000. With 50,000 remaining, 50 is below
                        // 100, so it gets -1.
                        val slot = context.editTrackController.findSlotById(cut)
                        // The undo action is dispatched before the select event is posted for the
                        // slot that was found.
                        context.dispatch(UndoUtils.newAction(UndoActionInfo(MoveActionType.COPY.nameId)))
                        context.eventBus.postEvent(SelectSlotEvent(slot), "select_slot_event", false)
                    }
                }
                // The copy is reported even when there is no context or current node, but only if
                // an edit model exists.
                val editModel = EditModelHolder.getEditModelProvider().editModel ?: return
                editorContext?.let {
                    EditorEventReporter.reportEdit("copy", editModel, it, "adjust_filter", false, false, null, null)
                }
                return
            }
            "bottom_item_adjust_adjust_delete" -> {
                // mainTrack is read before removeTrack runs, so the delete event carries the value
                // from before the removal.
                val mainTrack = editorContext?.mainTrack
                editorContext?.editTrackController?.removeTrack(CommitMode.COMMIT)
                val deleteAction = UndoActionInfo(MoveActionType.DELETE.nameId)
                editorContext?.dispatch(UndoUtils.newAction(deleteAction))
                editorContext?.let { context ->
                    context.eventBus.postEvent(
                        DeleteSlotEvent(
                            TrackType.FILTER,
                            mainTrack,
                            null
                        ), "delete_slot_event", false
                    )
                }
                // Without an edit model the delete is not reported, although the removal and the
                // event have already happened.
                val editModel = EditModelHolder.getEditModelProvider().editModel ?: return
                editorContext?.let {
                    EditorEventReporter.reportEdit("delete", editModel, it, "adjust_filter", false, false, null, null)
                }
                return
            }
            else -> return
        }
    }

    override fun isAdjustItem(callOptions: CallOptions): Boolean {
        return bottomItemIds.contains(callOptions.itemId)
    }
}
