package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.model.ManagementPagePaidVideo

/**
 * DiffUtil callback for lists of paid videos on the management page.
 */
class ManagementPagesDiffCallback(
    val oldList: List<ManagementPagePaidVideo>,
    val newList: List<ManagementPagePaidVideo>,
) : DiffCallbackBase() {

    /** Same item when the ids match */
    override fun areItemsTheSame(oldIndex: Int, newIndex: Int): Boolean {
        // Identity uses only id, so an edited item is reported as changed, not removed and
        // re-inserted. Contents also require equal indices, so a moved item counts as changed.
        return ListProtector.get(oldList, oldIndex).id == ListProtector.get(newList, newIndex).id
    }

    /** content + index comparison */
    override fun areContentsTheSame(oldIndex: Int, newIndex: Int): Boolean {
        // Combined compare: content equals and indices match
        return ListProtector.get(oldList, oldIndex) == ListProtector.get(newList, newIndex) && oldIndex == newIndex
    }

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size
}
