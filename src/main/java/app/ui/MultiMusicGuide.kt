/*
 * Shows a tooltip above the sound entry of the bottom item list. isEnabledFor is the entry point.
 * When the tags include the sound key and the shown flag is unset, showOnSoundItem finds that
 * entry's row, anchors a tooltip to it, logs a pop-up event and sets the flag. After that,
 * isEnabled returns true and later isEnabledFor calls return false.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R

/**
 * MultiMusicGuide - 多音乐引导
 */
class MultiMusicGuide(
    private val context: HostActivity,
    private val items: ItemListSource?,
    private val session: EditorContext2
) : BottomPanelItem {

    override val type: AiEventType = AiEventType.MULTI_MUSIC

    /**
     * Returns true only when the tooltip was shown. It returns false if the helper declines, the
     * list is missing, no item has the sound key, or the row has no view holder.
     */
    fun showOnSoundItem(): Boolean {
        if (!MultiMusicGuideHelper.shouldShowGuide(session)) return false
        val itemList = items?.getItems() ?: return false
        var index = 0
        for (item in itemList) {
            if (item.key == "bottom_item_root_sound") {
                if (index >= 0 && index < itemList.size) {
                    val recyclerView: RecyclerView? = items?.getRecyclerView()
                    // This is null when the row is not currently laid out, for example when it is
                    // scrolled off screen. In that case nothing is shown or logged and the flag
                    // stays unset.
                    val viewHolder = recyclerView?.findViewHolderForAdapterPosition(index)
                    if (viewHolder != null) {
                        val tooltip = TooltipBuilder2(context)
                        tooltip.popupParams.anchorView = viewHolder.itemView
                        tooltip.popupParams.position = PopupPosition4.TOP
                        tooltip.setTextRes(R.string.l79)
                        tooltip.build().show()
                        val provider = BgmModelHolder.getProvider()
                        val editModel: VideoPublishEditModel? = provider?.editModel
                        val sessionInfo = EditSessionHelper.create(editModel, session).sessionInfo
                        EventLogger13.trackEventAll("add_multi_sound_pop_up", sessionInfo)
                        // Setting this flag is what makes isEnabled return true.
                        ExperimentHelper2.setFlagShown("multi_music_guide_has_shown_in_root")
                        return true
                    }
                }
                // Only the first item with the sound key is tried. The search ends here even if
                // its row had no holder.
                return false
            }
            // index follows the list position and is used as the adapter position of the matching
            // row.
            index++
        }
        return false
    }

    override fun isAvailableFor(tags: List<String>): Boolean = false

    override fun showFor(event: SelectedTrackSlotEvent, tags: List<String>): Boolean = false

    override fun isVisible(): Boolean = false

    override fun isBlocking(): Boolean = false

    override fun isEnabled(): Boolean {
        return ExperimentHelper2.isFlagShown("multi_music_guide_has_shown_in_root")
    }

    override fun isEnabledFor(tags: List<String>, params: EditorEnterParams): Boolean {
        val isContainSound = tags.contains("bottom_item_root_sound")
        // The check itself shows the tooltip, so the result means it was shown just now.
        return if (isContainSound && !isEnabled()) {
            showOnSoundItem()
        } else {
            false
        }
    }
}
