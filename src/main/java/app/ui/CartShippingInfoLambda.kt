/*
 * Asks the remote data source for cart shipping info for the current seller and default address,
 * then turns the reply into a PromotionInfo in view state. If the response or its data is null,
 * the existing promotionInfo is kept instead.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.showcase.innerflow.repository.dto.AddressInfo
import com.ss.android.ugc.aweme.ecommerce.showcase.innerflow.repository.dto.CartShippingRequest
import com.ss.android.ugc.aweme.ecommerce.showcase.innerflow.viewmodel.InnerFlowViewModel

internal suspend fun InnerFlowViewModel.fetchCartShippingInfo() {
    // The cast throws if the current operator is not an InnerFlowRemoteDataSource.
    val response = (operatorHolder.value.operator as InnerFlowRemoteDataSource).fetchCartShippingInfo(
        CartShippingRequest(
            sellerId = enterParams()?.requestParams?.sellerId,
            addressInfo = AddressInfo(
                addressId = AddressCache.defaultAddressId,
                address = AddressCache.defaultAddress
            ).apply {
                // the pending address is cleared once it has been read
                AddressCache.defaultAddress = null
            },
            source = PageSourceProvider.getSourceInfo()?.let {
                // Source info is serialized only when present; otherwise the request carries a
                // null source.
                JsonMapUtils.toJson(it)
            }
        )
    )

    val info = response?.data?.run {
        PromotionInfo(
            schema = schema,
            message = message,
            tipText = actionTips,
            isMeetThreshold = isMeetThreshold,
            adventRichText = mapOf(
                "more_required_amt" to (moreRequiredAmt ?: ""),
                "delivery_type" to (deliveryType ?: "")
            )
        )
    } ?: promotionInfo

    setState { copy(promotionInfo = info) }
}
