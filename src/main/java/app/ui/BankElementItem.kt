/*
 * A list row pairing a bank with its rank, whose identity and content checks both compare only
 * bankInfo and rank, so the selection fields take no part.
 */
package app.ui

data class BankElementItem(
    val bankInfo: BankInfo, val rank: Int,
    val isSelected: Boolean, val isSelectMode: Boolean
) :
    DiffItem {
    override fun areItemTheSame(other: DiffItem): Boolean {
        return (other as? BankElementItem)?.bankInfo == bankInfo && (other as? BankElementItem)?.rank == rank
    }

    override fun areContentsTheSame(other: DiffItem): Boolean {
        return (other as? BankElementItem)?.bankInfo == bankInfo && (other as? BankElementItem)?.rank == rank
    }
}
