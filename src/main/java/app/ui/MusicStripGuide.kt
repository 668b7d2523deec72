/*
 * Bottom panel item that points a guide at a music slot in the timeline. Its enabled state mirrors
 * a stored shown flag, and only showFor acts.
 */
package app.ui

import kotlin.jvm.internal.AwS135S0201000_8
import kotlin.jvm.internal.AwS567S0100000_5

class MusicStripGuide(

    private val context: HostActivity,

    private val timelineEditor: TimelineEditor2
) : BottomPanelItem {
    override val type = AiEventType.MUSIC_STRIP
    override fun isEnabled(): Boolean {
        return EditorProPrefs.isShown("multi_music_strip_guide_has_shown_in_root")
    }

    override fun isAvailableFor(list: List<String>): Boolean {
        return false
    }

    override fun isEnabledFor(list: List<String>, info: EditSessionInfo): Boolean {
        return false
    }

    override fun showFor(event: SelectedTrackSlotEvent, list: List<String>): Boolean {
        // Without a slot, there is nothing to anchor the guide to.
        val slot = event.slot ?: return false
        if (!EditorProPrefs.isShown("multi_music_strip_guide_has_shown_in_root") && TrackSlotUtils.isMusicSlot(slot)) {
            val slotView = timelineEditor.filterSlots(AwS567S0100000_5(slot, 21))
            if (slotView != null) {

                // Centres on the slot, then shifts right by 20dp; a 200px slot at density 2 gives
                // -100 + 40 = -60.
                val offsetX = (-slotView.view.width / 2) + DimenUtils.dpToPxInt(20)
                // The guide appears after 500 ms, but true is returned at once.
                TuxSnackBarImpl.postDelayed(500L, AwS135S0201000_8(this, slotView, offsetX, 0))
                return true
            }
            return false
        }
        return false
    }

    override fun isVisible(): Boolean {
        return false
    }

    override fun shouldSkip(): Boolean {
        return false
    }

}
