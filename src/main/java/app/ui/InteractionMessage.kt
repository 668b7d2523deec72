/*
 * Describes a game-interaction tip with priority P2 and category GAME_INTERACTION, and the caller
 * supplies its text. Completed sub-goals and live goals get a fixed background color, and
 * game_moment events draw on layer 8. Every other case uses the defaults from LiveTip.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel

class InteractionMessage(
    private val eventType: String,
    private val goalType: String,
    private val text: CharSequence,
    private val image: ImageModel? = null,
    private val action: GameMomentData? = null,
) : LiveTip() {
    private val priority = PriorityType.PRIORITY_TYPE_P2
    private val category = TipCategory.GAME_INTERACTION

    override fun getBackgroundColor(): Int {
        return when (goalType) {
            "sub_goal_completed", "live_goal_completed" -> 0xFF10A2C5.toInt()
            else -> super.getBackgroundColor()
        }
    }

    override fun getLayer(): Int {
        return if (eventType == "game_moment") {
            8
        } else {
            super.getLayer()
        }
    }

    override fun getPriorityType() = priority

    override fun getTextContent(): CharSequence {
        return text
    }

    override fun getCategory() = category

    init {
        iconSlot = CloseIconSlotB()
        // With no image a QuickCommentIcon is used, otherwise an ImageTipItem, and both receive
        // this tip during construction.
        tipItem = if (image == null) {
            QuickCommentIcon(tip = this)
        } else {
            ImageTipItem(tip = this)
        }
    }
}
