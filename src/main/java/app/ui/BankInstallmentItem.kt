/*
 * An installment row whose identity and content checks both rely on data-class equality of
 * bankInfo.
 */
package app.ui

data class BankInstallmentItem(val bankInfo: BankInfo? = null): DiffItem {
    override fun areItemTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun areContentsTheSame(other: DiffItem): Boolean {
        return other == this
    }
}
