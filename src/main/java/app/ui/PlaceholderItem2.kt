/*
 * A placeholder row whose identity and content checks both use data-class equality on bankInfo.
 */
package app.ui

data class PlaceHolderItem(val bankInfo: BankInfo? = null) : DiffItem {
    override fun areItemTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun areContentsTheSame(other: DiffItem): Boolean {
        return other == this
    }
}
