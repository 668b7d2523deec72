/*
 * Holds optional texts, light and dark image URLs and a link for one list entry; both diff checks
 * use full equality and give no payload, so any changed field makes it a new item.
 */
package app.ui

data class MovePartialAssetsDataItem(
    private val title: String?,
    private val content: String?,
    private val lightImageUrl: String?,
    private val darkImageUrl: String?,
    private val buttonText: String?,
    private val schemaLink: String?
) : DiffItem {

    override fun areContentsTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun areItemTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffItem): Any? {
        return null
    }
}
