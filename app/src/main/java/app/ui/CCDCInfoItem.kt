/*
 * Diffable row with an optional icon and title. The identity and content checks both use
 * data-class equality, so a change to either field makes the row count as a new item rather than
 * an updated one.
 */
package app.ui

data class CCDCInfoItem(val icon: String? = null, val title: String? = null) : DiffItem {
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
