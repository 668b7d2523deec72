/*
 * Handles bottom-bar events by driving the track panel, the player and analytics through the
 * shared ClipHost. onStateChanged and onRootItemClicked return early when the host has no session.
 * onStateChanged resets the track panel and picks one sub-track display mode: video effect first,
 * then audio, then normal. Most root item clicks pause playback, and some also report events built
 * from the static edit model.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLENode
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.ugc.android.editor.track.TrackShowType

class BottomBarClickHandler(private val panel: ClipHost) : NoOpEditorListener() {
    /**
     * The video effect and audio checks return early, so only the normal mode reaches the event
     * tracking and cutout handling below.
     */
    override fun onStateChanged(visible: Boolean) {
        val editViewModel: EditorContext = panel.session ?: return
        panel.trackPanel.addTrack(null, false, visible)
        if (panel.isVideoEffectMode) {
            panel.trackPanel.switchSubTrackUIState(TrackShowType.VIDEOEFFECT)
            return
        }
        if (panel.isAudioMode) {
            panel.trackPanel.switchSubTrackUIState(TrackShowType.AUDIO)
            return
        }
        panel.trackPanel.switchSubTrackUIState(TrackShowType.NORMAL)
        editViewModel.eventTracker.trackEvent(Unit, "check_effect_func_event", false)
        if (BooleanFlag.isFlagEnabled()) {
            val editItem = panel.itemListLazy.value?.findItem("bottom_item_root_edit")
            // Only when the edit menu holds the cutout entry and exactly two children
            if (editItem?.children?.takeIf { it.isNotEmpty() }?.any { (it as? BottomBarItem)?.key == "bottom_item_edit_cutout" } == true && editItem?.children?.size == 2) {
                // Takes the first entry of the main track's LJIIZILJ() result and sets its
                // editor-tab extra to "false"; a missing main track or an empty result changes
                // nothing.
                val firstOrNull: NLENode? = EditorUtils.getTrackResolver(editViewModel).mainTrack?.LJIIZILJ()?.firstOrNull()
                firstOrNull?.setExtra("slot_extra_customize_from_editor_tab", "false")
            }
        }
    }

    /**
     * Keys not listed here do nothing.
     */
    override fun onRootItemClicked(item: BottomBarItem) {
        val cptContext: EditorContext = panel.session ?: return
        when (item.key) {
            "bottom_item_root_edit" -> {
                cptContext.player.pause(false)
                panel.trackPanel.clearSelection()
                panel.trackPanel.switchSubTrackUIState(TrackShowType.NORMAL)
            }
            "bottom_item_root_filter" -> {
                cptContext.player.pause(false)
            }
            "bottom_item_root_sound" -> {
                cptContext.player.pause(false)
                val model: VideoPublishEditModel? = ClipHost.getEditModel()
                if (model != null) {
                    EventReporter.reportClick(model, cptContext, "click_button")
                }
            }
            "bottom_item_root_effects" -> {
                cptContext.player.pause(false)
            }
            "bottom_item_root_text" -> {
                cptContext.player.pause(false)
                val model: VideoPublishEditModel? = ClipHost.getEditModel()
                if (model != null) {
                    // Passes -1 and (-1, -1) as arguments, then adds enter_method to the params
                    // before the event is sent.
                    val event: BaseEvent = EventReporter.createParams(-1, model, cptContext, Pair(-1, -1))
                    event.putString("enter_method", "click_button")
                    EventTracker.trackEventAll("click_text_tab", event.params)
                }
            }
            "bottom_item_root_overlay" -> {
                // Unlike the other tabs, the overlay tab pauses and reports only when
                // isSubtrackOverMain holds; otherwise the click does nothing.
                if (EditorProNleUtils.isSubtrackOverMain(cptContext)) {
                    cptContext.player.pause(false)
                    val model: VideoPublishEditModel? = ClipHost.getEditModel()
                    if (model != null) {
                        EventTracker.trackEventAll("click_overlay_tab", EventReporter.createParams(-1, model, cptContext, Pair(-1, -1)).params)
                    }
                }
            }
            "bottom_item_root_sticker" -> {
                cptContext.player.pause(false)
            }
        }
    }

    override fun onBackgroundItemClicked(item: BottomBarItem) {
        if (item.key == "bottom_item_edit_background") {
            // Without a session the commit is skipped, but the icon refresh below still runs.
            panel.session?.getTrackOperations()?.onTrackSlotAction(null, CommitMode.DONE, null)
            BottomItemIconHelper.applyItemImage(panel.component, null, panel.itemListLazy.value)
        }
    }

    override fun onOtherItemSelected(item: BottomBarItem?) {
        // A null item also counts as not the edit root, so the track panel is reset.
        if (item?.key != "bottom_item_root_edit") {
            panel.trackPanel.addTrack(null, false, false)
        }
    }
}
