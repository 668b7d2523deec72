/*
 * The only field is Unit, so any two footers are equal and match.
 */
package app.ui

data class InboxSearchFooterItem(val empty: Unit) : DiffItem {
    override fun areContentsTheSame(other: DiffItem): Boolean = other == this

    override fun areItemTheSame(other: DiffItem): Boolean = other == this
}
