/*
 * Click-callback list item that diff checks treat as unchanged only when compared with the same
 * instance.
 */
package app.ui

class ActionDiffItem(
    val onClick: () -> Unit
) : DiffItem {
    override fun areContentsTheSame(diffItem: DiffItem): Boolean {
        return diffItem == this
    }

    override fun areItemTheSame(diffItem: DiffItem): Boolean {
        return diffItem == this
    }

    override fun getChangePayload(diffItem: DiffItem): Any? {
        return null
    }
}
