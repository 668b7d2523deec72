/*
 * Treats two diff items as the same when their card Awemes are equal, and non-cards yield null.
 */
package app.ui

object AwemeItemComparator {
    @JvmStatic
    fun isSameAweme(
        card: SearchCardContent,
        newItem: DiffItem2?
    ): Boolean {
        fun idOf(item: DiffItem2?) = (item as? SearchCardContent)?.aweme
        return idOf(card) == idOf(newItem)
    }
}
