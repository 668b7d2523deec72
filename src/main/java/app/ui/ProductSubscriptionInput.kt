/*
 * Groups product ids, a contract response and a nullable map of store subscription purchases.
 */
package app.ui

internal data class ProductSubscriptionInput(
    val productIds: List<String>,
    val contractResponse: ContractResponse,
    val storeSubsMap: Map<String, StoreSubPurchases2>?
)
