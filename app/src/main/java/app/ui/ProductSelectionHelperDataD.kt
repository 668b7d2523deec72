/*
 * Pairs an in-app purchase id with a base plan id; toString labels it ProductSelectionHelperData.
 */
package app.ui

data class ProductSelectionHelperDataD(
    val iapId: String,
    val basePlanId: String
) {
    override fun toString(): String = "ProductSelectionHelperData(iapId=$iapId, basePlanId=$basePlanId)"
}
