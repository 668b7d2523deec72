/*
 * Diff callback that compares the adapter's current items with a new list of publish hints.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector

internal class EffectPublishHintDiffCallback(
    private val oldHolder: MediaPreviewAdapter,
    private val newItems: MutableList<EffectPublishHintItemData>
) :
    DiffCallbackBase() {
    override fun oldListSize(): Int = oldHolder.items.size

    override fun newListSize(): Int = newItems.size

    /**
     * Items match by data-class equality, so both URLs and the content must all be equal.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        ListProtector.get(oldHolder.items, oldItemPosition) == ListProtector.get(newItems, newItemPosition)

    /**
     * Contents are compared by the first hint image URL only, so changes to the other fields count
     * as unchanged.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        ListProtector.get(oldHolder.items, oldItemPosition).hintImgUrlFirst == ListProtector.get(newItems, newItemPosition).hintImgUrlFirst
}
