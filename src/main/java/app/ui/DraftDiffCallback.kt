/*
 * Tells RecyclerView's DiffUtil how draft list entries changed. Items match through their own
 * equals. Content checks compare four fields for NewDraftDetails and fall back to equals for other
 * item types.
 */
package app.ui

import androidx.recyclerview.widget.DiffUtil
import com.bytedance.mt.protector.impl.collections.ListProtector

class DraftDiffCallback(
        private val oldList: MutableList<SquareViewDataWrapper.ViewItem2>,
        private val newList: MutableList<SquareViewDataWrapper.ViewItem2>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size
    override fun getNewListSize(): Int = newList.size
    /**
     * For NewDraftDetails, equals compares only type and creationId, so one draft with edited
     * fields still counts as the same item.
     */
    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean =
        ListProtector.get(oldList, oldPosition) == ListProtector.get(newList, newPosition)

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val old = ListProtector.get(oldList, oldPosition)
        val new = ListProtector.get(newList, newPosition)
        // Fields left out here, such as isChecked, taskStatus or taskProgress, never mark an entry
        // as changed.
        return if (old is NewDraftDetails && new is NewDraftDetails) {
            old.coverPath == new.coverPath &&
                    old.freeUpSpace == new.freeUpSpace &&
                    old.musicId == new.musicId &&
                    old.time == new.time
        } else {
            old == new
        }
    }

    /**
     * No payload is given, so a changed item is rebound without partial-update data.
     */
    override fun getChangePayload(oldPosition: Int, newPosition: Int): Any? = null
}
