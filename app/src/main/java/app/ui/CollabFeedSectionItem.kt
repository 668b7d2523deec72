/*
 * Wraps section text, empty by default, as a DiffItem whose identity and content checks both use
 * full data-class equality.
 */
package app.ui

data class CollabFeedSectionItem(
    val sectionText: String = ""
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
