/*
 * Serves as a diff callback for two lists of TikTokMediaModel. Items count as the same only when
 * they are the very same object reference. Contents count as the same when the two models' ids are
 * equal. Every changed pair gets the one shared MediaChangePayload.INSTANCE, so the payload
 * carries no detail about which field changed.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel

class MediaModelDiffCallback : DiffCallbackBase {
    val newModels: List<TikTokMediaModel>
    val oldModels: List<TikTokMediaModel>

    constructor(
        oldItems: List<TikTokMediaModel>,
        newItems: List<TikTokMediaModel>
    ) : super() {
        this.oldModels = oldItems
        this.newModels = newItems
    }

    override fun getNewListSize() : Int {
        return newModels.size
    }

    override fun getOldListSize() : Int {
        return oldModels.size
    }

    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        // This is reference equality, so an equal model held in a new instance counts as a
        // different item.
        return ListProtector.get(oldModels, oldPosition) === ListProtector.get(newModels, newPosition)
    }

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        return ListProtector.get(oldModels, oldPosition).id == ListProtector.get(newModels, newPosition).id
    }

    override fun getChangePayload(oldPosition: Int, newPosition: Int): Any? {
        // The same payload object is returned whatever the positions.
        return MediaChangePayload.INSTANCE
    }
}
