/*
 * Describes a play-together tip at priority P3. Its text comes from the constructor, a hint string
 * is attached only for the "pass" type, and its display duration can be overridden in the revenue
 * scene.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.PlayTogetherMessage
import com.ss.android.ugc.tiktok.lite.R

class PlayTogetherTip(
    val type: String,
    control: CharSequence,
    val scene: String,
    val message: PlayTogetherMessage,
    val overridePriority: Int?,
) : LiveTip() {
    override val priorityType = PriorityType.PRIORITY_TYPE_P3
    override val tipType = TipCategory.PLAY_TOGETHER
    override val content: CharSequence = control

    init {
        actionIcon = TipDismissActionState(this)
        viewHolder = TipViewHolder2()
        hintText = if (type == "pass") {
            DisplayUtils3.getStringResource(R.string.wsr)
        } else {
            null
        }
    }

    override fun getDuration(): Int {
        // Only the "revenue_tips" scene with a non-null override replaces the inherited duration;
        // e.g. scene "other" with override 5 still uses super.
        return if (scene == "revenue_tips" && overridePriority != null) {
            overridePriority
        } else {
            super.getDuration()
        }
    }
}
