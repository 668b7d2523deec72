/*
 * Turns editor bottom-bar events into analytics reports. A slot added under the root edit id sets
 * a flag, and the next click uses it to label where the click came from. Each click is checked on
 * its own against several item-id groups: edit actions under three parent panels, the caption
 * style item, the retouch items and the AI entrance items. The edit-panel report runs on a
 * background executor, while the others are called directly.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class BottomBarItemListener : SlotListener {
    /**
     * Set only by onSlotAdded and cleared by any click whose parent is not the root edit panel, so
     * it marks a click that follows the root edit slot being added.
     */
    private var buttonClicked = false

    override fun onSlotAdded(item: BottomBarItem) {
        if (item.itemId == "bottom_item_root_edit") {
            buttonClicked = true
        }
    }

    override fun onItemClicked(item: BottomBarItem, session: EditorContext2?) {
        // With the registry disabled, nothing is reported at all, including caption, retouch and
        // AI events.
        if (!ViewModelRegistry.isEnabled) {
            return
        }

        // Because this reset runs before clickSource is worked out, clicks under the music or
        // overlay panels can never count as "click_button".
        if (item.parentId != "bottom_item_root_edit") {
            buttonClicked = false
        }

        val editModel: VideoPublishEditModel? =
            EditModelHolder.editModelProvider.getEditModel()

        // Only items under the main video, overlay or music edit panels are reported here
        if (item.parentId == "bottom_item_root_edit" ||
            item.parentId == "bottom_item_bgm_edit_" ||
            item.parentId == "bottom_item_overlay_edit_"
        ) {
            // Main and overlay ids that differ only in their prefix give the same action, so both
            // "bottom_item_edit_split" and "bottom_item_overlay_edit_split" give "split". Ids not
            // listed give null, and no panel report is sent.
            val action = when (item.itemId) {
                "bottom_item_edit_smart_trim" -> "smart_trim"
                "bottom_item_bgm_edit_lyric" -> "lyrics"
                "bottom_item_edit_video_anim" -> "animation"
                "bottom_item_edit_start_over" -> "start_over"
                "bottom_item_overlay_edit_beats" -> "beats"
                "bottom_item_overlay_edit_speed" -> "speed"
                "bottom_item_overlay_edit_split" -> "split"
                "bottom_item_edit_reduce_noise" -> "reduce_noise"
                "bottom_item_overlay_edit_delete" -> "delete"
                "bottom_item_edit_switch_to_pip" -> "switch_to_pip"
                "bottom_item_edit_beats" -> "beats"
                "bottom_item_edit_speed" -> "speed"
                "bottom_item_edit_split" -> "split"
                "bottom_item_overlay_edit_rotate" -> "rotate"
                "bottom_item_overlay_edit_volume" -> "volume"
                "bottom_item_overlay_edit_replace" -> "replace"
                "bottom_item_edit_adjust_filter" -> "adjust_filter"
                "bottom_item_overlay_edit_segment_effect" -> "effect"
                "bottom_item_edit_replace" -> "replace"
                "bottom_item_overlay_edit_crop" -> "crop"
                "bottom_item_overlay_edit_reduce_noise" -> "reduce_noise"
                "bottom_item_edit_crop" -> "crop"
                "bottom_item_edit_adjust" -> "adjust"
                "bottom_item_edit_segment_effect" -> "effect"
                "bottom_item_edit_delete" -> "delete"
                "bottom_item_edit_filter" -> "filter"
                "bottom_item_edit_rotate" -> "rotate"
                "bottom_item_edit_volume" -> "volume"
                else -> null
            }

            // Example: after the root slot is added, a click on "bottom_item_edit_crop" under the
            // root panel gives "click_button". The same click without that slot gives
            // "click_video", and an overlay-panel click gives "click_pip".
            val clickSource = when {
                buttonClicked -> "click_button"
                item.parentId == "bottom_item_root_edit" -> "click_video"
                else -> "click_pip"
            }

            if (!action.isNullOrEmpty() && editModel != null) {
                // With the flag off, both slot counts are -1. With it on and a null session, null
                // is passed as the model.
                val slots: Pair<Int, Int> = if (SettingsManager3.getValue(
                        SettingKey.ENABLE_MULTITHREADED_OPT, false
                    ) as Boolean
                ) {
                    VideoEditPageUtils.countMainTrackSlots(
                        session?.let { EditorUtils.getModel(it) },
                        false
                    )
                } else {
                    Pair(-1, -1)
                }

                val durationMs = if (SettingsManager3.getValue(
                        SettingKey.ENABLE_MULTITHREADED_OPT, false
                    ) as Boolean
                ) {
                    // -1 stands for an unknown duration when the flag is off or when the session
                    // or player is null.
                    session?.player?.duration ?: -1L
                } else {
                    -1L
                }

                // The slot pair is passed both whole and as its first and second values.
                val reporter = EditPanelShowReporter(
                    editModel, session, durationMs, slots, action, clickSource,
                    slots.first, slots.second
                )
                TaskExecutor.execute(ExecutorType.BACKGROUND, reporter)
            }
        }

        if (item.itemId == "bottom_item_captions_edit_style" && editModel != null) {
            EventReporter12.reportCaptionEditingPanel(editModel, session, "caption_editing_panel")
        }

        if (item.itemId == "bottom_item_edit_retouch" ||
            item.itemId == "bottom_item_overlay_edit_retouch"
        ) {
            // This runs even when the edit model is null, unlike the caption and AI reports.
            RetouchMobHelper.mobRetouchEntranceShow(editModel, true)
        }

        // False when the session or its video track is null.
        val isOverlay = session?.videoTrack
            ?.let { VideoTrackUtil.isVisibleVideoTrack(it) } ?: false

        // Items outside the six AI ids return from the method without a report, and a null edit
        // model skips the AI report completely.
        if (editModel != null) {
            // Maps the AI item to where it was opened from and which AI tool it starts
            val entrance: Pair<AiEntrance, AiTool> = when (item.itemId) {
                "bottom_item_root_ai_create" -> Pair(CreateEntrance, AiCreateTool)
                "bottom_item_create_ai_image" -> Pair(CreateEntrance, AiImageTool)
                "bottom_item_create_ai_video" -> Pair(CreateEntrance, AiVideoTool)
                "bottom_item_edit_ai_image" -> Pair(EditEntrance, AiImageTool)
                "bottom_item_edit_ai_video" -> Pair(EditEntrance, AiVideoTool)
                "bottom_item_edit_ai_create" -> Pair(EditEntrance, AiCreateTool)
                else -> return
            }
            val entranceSource = entrance.first
            val tool = entrance.second
            val event = AiEntranceShowEvent
            // A missing creation id or shoot way is reported as an empty string instead of null.
            val creationId = editModel.creationId ?: ""
            val shootWay = EditModelUtils.getShootWay(editModel, null)
            AigcEventReporter2.reportEntranceShow(
                creationId,
                shootWay ?: "",
                ContentTypeUtils.getContentType(editModel),
                event,
                entranceSource,
                isOverlay,
                tool
            )
            return
        }
    }

}
