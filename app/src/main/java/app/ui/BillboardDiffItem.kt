/*
 * Wraps an optional billboard type as a diff entry whose item and content checks both use equality
 * with the other entry and which never gives a change payload.
 */
package app.ui

class BillboardDiffItem(val billboardType: Int? = null) : DiffItem {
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
