/*
 * Pairs an optional subscription contract with a common-SKU flag, defaulting to null and false.
 */
package app.ui

data class ContractResponse(
  val contract: SubscriptionContract? = null,
  val useCommonSku: Boolean = false
)
