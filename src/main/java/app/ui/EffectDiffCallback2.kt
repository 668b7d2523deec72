/*
 * Answers diff queries between an old and a new LiveEffect list. Items match on resourceId.
 * Contents match only at the same position, outside the inserted stickers for stickerKey, and with
 * equal names. No change payload is given.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.mt.protector.impl.collections.ListProtector

class EffectDiffCallback2 @JvmOverloads constructor(
    @JvmField val oldEffects: List<LiveEffect>,
    @JvmField val newEffects: List<LiveEffect>,
    @JvmField val stickerKey: String = ""
) : DiffCallbackBase() {
    override fun getNewListSize(): Int = newEffects.size
    override fun getOldListSize(): Int = oldEffects.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldEffect = ListProtector.get(oldEffects, oldItemPosition)
        val newEffect = ListProtector.get(newEffects, newItemPosition)
        return oldEffect.resourceId == newEffect.resourceId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldEffect = ListProtector.get(oldEffects, oldItemPosition)
        val newEffect = ListProtector.get(newEffects, newItemPosition)
        // A matched item found at another position always counts as changed, even when its name is
        // unchanged.
        if (oldItemPosition != newItemPosition) {
            return false
        }
        // Effects in the inserted-sticker set are always treated as changed.
        if (InsertStickerManager.getInsertStickers(stickerKey).contains(newEffect).isTrue()) {
            return false
        }
        return oldEffect.name == newEffect.name
    }

    /**
     * With no payload, a changed item carries no partial-update data.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? = null
}
