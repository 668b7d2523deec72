/*
 * Value type for one sticker inserted into the stream: its effect, sender, start time, source type
 * and whether it is a background. equals ignores insertStickerType and isHidden. hashCode uses
 * only effect, which stays consistent because equal items share an effect. DEFAULT_COMPARATOR
 * orders items by source priority.
 */
package app.ui

import android.graphics.drawable.Drawable

import com.bytedance.android.livesdkapi.depend.model.LiveEffect

class InsertStickerItem(
    val effect: LiveEffect?,
    val fromUserId: Long,
    val startTime: Long,
    val insertStickerType: EffectSource2,
    val isBackground: Boolean
) {
    companion object {
        val DEFAULT_COMPARATOR: Comparator<InsertStickerItem> = StickerPriorityComparator
    }
    val localDrawable: Drawable? = null
    var isHidden: Boolean = false

    override fun equals(other: Any?) = if (other is InsertStickerItem) {
        effect == other.effect && fromUserId == other.fromUserId
                && startTime == other.startTime
                && isBackground == other.isBackground
    } else false

    override fun hashCode() = effect?.hashCode() ?: 0

    override fun toString() = "InsertSticker(effect=$effect, fromUserId=$fromUserId, startTime=$startTime" +
            ", localDrawable=$localDrawable, insertStickerType=$insertStickerType, isBackground=$isBackground)"
}
