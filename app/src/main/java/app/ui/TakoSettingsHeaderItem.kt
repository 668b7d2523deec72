/*
 * Header item whose identity and content checks both require an equal isHeader value.
 */
package app.ui

data class TakoSettingsHeaderItem(val isHeader: Boolean = true) : DiffItem2 {
    override fun areItemTheSame(other: DiffItem2): Boolean = other == this

    override fun areContentsTheSame(other: DiffItem2): Boolean = other == this
}
