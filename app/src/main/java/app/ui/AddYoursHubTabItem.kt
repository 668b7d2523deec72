/*
 * Describes one hub tab and compares items by whole data-class equality, so identity and content
 * checks both match only identical items.
 */
package app.ui

data class AddYoursHubTabItem(
    val hubSubType: Int,
    val resId: Int,
    val isInitSelected: Boolean,
    val tabTopicCountInfo: IndexedInt
) : DiffItem {

    override fun areItemTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun areContentsTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffItem): Any? {
        return null
    }
}
