/*
 * Holds a payment section's title and amount; withAmount returns a copy with only the amount
 * replaced.
 */
package app.ui

data class AreaTitleVO(
    val titleRes: Int,
    val amount: String?,
    val groupType: PaymentSectionType,
    val topMargin: Int? = null,
    val titleStr: String? = null
) {
    fun withAmount(amount: String): AreaTitleVO {
        return copy(amount = amount)
    }
}
