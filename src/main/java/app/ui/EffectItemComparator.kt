/*
 * Diff callback for InterestCardPage items: the same item when pageId matches, the same contents
 * when index matches; each cast throws on any other type.
 */
package app.ui

object EffectItemComparator : DiffCallbackBase() {
    override fun areItemsTheSame(oldItem: Any?, newItem: Any?): Boolean {
        val oldItem2 = oldItem as InterestCardPage
        val newItem2 = newItem as InterestCardPage
        return oldItem2.pageId == newItem2.pageId
    }

    override fun areContentsTheSame(oldItem: Any?, newItem: Any?): Boolean {
        return (oldItem as InterestCardPage).index == (newItem as InterestCardPage).index
    }
}
