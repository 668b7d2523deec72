/*
 * An order step that turns a contract lookup and store purchases into precheck results, each
 * listing the subscription actions a product allows. perform reads a ProductSubscriptionInput and
 * calls the companion's mapResponse once per product, looking up purchases by product id. The
 * companion is used so the decision logic can be called without an instance. The result depends on
 * whether a contract exists, then on its payment channel, then on its state code.
 */
package app.ui

/**
 * Map response to precheck entry.
 * The allowed paths depend on the payment channel, the store account and the contract state.
 */
class MapSubResponsesAction : OrderStep {
    override val name: String
        get() = "MapSubResponsesAction"

    override suspend fun perform(dsParams: Any?): Any? {
        // The cast throws if the step is given any other input type, so steps must be ordered so
        // that this input arrives here.
        val subPrecheckInput = dsParams as ProductSubscriptionInput
        val contractResponse = subPrecheckInput.contractResponse
        val purchases = subPrecheckInput.purchases
        // An existing contract replaces the requested productIds, so the result is a single entry
        // keyed by the contract's skuId, with purchases looked up under that sku.
        if (contractResponse.contract != null) {
            return listOf(
                mapResponse(
                    contractResponse.contract.skuId, contractResponse, purchases?.get(
                        contractResponse.contract.skuId
                    )
                )
            )
        }
        // Presized to the product count; an empty productIds gives an empty list, and output order
        // follows input order.
        val precheckResult = ArrayList<SubEntitleResult>(
            subPrecheckInput.productIds.size
        )
        for (productId in subPrecheckInput.productIds) {
            val subPurchases: StoreSubPurchases? = purchases?.get(productId)
            val entryData: SubEntitleResult = mapResponse(productId, contractResponse, subPurchases)
            precheckResult.add(entryData)
        }
        return precheckResult
    }

    companion object {
        fun mapResponse(
            productId: String,
            contractResponse: ContractResponse,
            subPurchases: StoreSubPurchases?
        ): SubEntitleResult {
            // history order
            if (contractResponse.contract == null) {
                // With no contract, success with only the PURCHASES path is returned when there is
                // no store purchase or useCommonSku is set; a store purchase without a contract
                // gives APP_ACCOUNT_MISMATCH with no allowed paths.
                return if (subPurchases == null || contractResponse.useCommonSku) {
                    SubEntitleResult(
                        ResponseStatus.SUCCESS, productId,
                        java.util.Collections.singletonList(SubAllowPath.PURCHASES),
                    )
                } else {
                    SubEntitleResult(
                        ResponseStatus.APP_ACCOUNT_MISMATCH, productId,
                        message = ResponseStatusMessage.TT_ACCOUNT_MISMATCH_ACTIVE.msg
                    )
                }
            }
            val contract = contractResponse.contract

            //Match payment channel
            if (contract.paymentChannel == PaymentChannel3.PAYMENT_CHANNEL_GOOGLE_PAY) {
                //Match account
                if (subPurchases == null && contract.state != 3 ||
                    subPurchases != null && (subPurchases.mid != contract.mid || subPurchases.iapMerchantAssetId != contract.iapMerchantAssetId)
                ) {
                    // For Google Pay, a mismatch is reported when there is no purchase and the
                    // state is not 3, or when the purchase's mid or iapMerchantAssetId differs
                    // from the contract's. Example: state 3 with no purchase passes and is mapped
                    // to CANCEL below.
                    return SubEntitleResult(
                        ResponseStatus.STORE_ACCOUNT_MISMATCH, productId,
                        message = ResponseStatusMessage.STORE_ACCOUNT_MISMATCH.msg
                    )
                }
            } else {
                val state = contract.state
                // Every non-Google channel returns PAYMENT_METHOD_MISMATCH but still lists what
                // the user may do: Apple Pay in state 1 or 3 gives CANCEL; cash in state 1 or 3
                // gives CANCEL and in state 2 gives RESIGN_UP; any other case gives no paths.
                val allowPath = when (contract.paymentChannel) {
                    PaymentChannel3.PAYMENT_CHANNEL_APPLE_PAY ->
                        if (state == 1 || state == 3) listOf(SubAllowPath.CANCEL) else emptyList()

                    PaymentChannel3.PAYMENT_CHANNEL_CASH -> when (state) {
                        1, 3 -> listOf(SubAllowPath.CANCEL)
                        2 -> listOf(SubAllowPath.RESIGN_UP)
                        else -> emptyList()
                    }

                    else -> emptyList()
                }
                return SubEntitleResult(
                    ResponseStatus.PAYMENT_METHOD_MISMATCH, productId, allowPath,
                    message = ResponseStatusMessage.PAYMENT_METHOD_MISMATCH.msg
                )
            }

            //Account status mapping
            val precheckEntry: MutableList<SubAllowPath> = ArrayList()
            // A state outside 0 to 4 adds nothing, so the result is still SUCCESS, but with an
            // empty path list.
            when (contract.state) {
                1 -> {
                    precheckEntry.add(SubAllowPath.PLAN_CHANGE)
                    precheckEntry.add(SubAllowPath.CANCEL)
                }

                2 -> precheckEntry.add(SubAllowPath.RESIGN_UP)
                3 -> precheckEntry.add(SubAllowPath.CANCEL)
                0, 4 -> precheckEntry.add(
                    SubAllowPath.PURCHASES
                )
            }
            // Only this path sets basePlanId and subState; every other result keeps the defaults
            // of an empty string and -1.
            return SubEntitleResult(
                ResponseStatus.SUCCESS, productId, precheckEntry,
                contract.basePlanId,
                contract.state
            )
        }
    }
}
