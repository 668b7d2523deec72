/*
 * DiffItem wrapping an optional description string.
 */
package app.ui

data class EndListDescriptionItem(val endListDescription: String? = null) : DiffItem {
    /**
     * Identity uses full equality too, so a changed description counts as a different item, not an
     * updated one.
     */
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
