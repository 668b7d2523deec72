/*
 * Requests PUDO addresses for an order through AddressApi and turns the reply into a
 * DeliveryPanelViewModel state: failed, no result, success, or error.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.api.AddressApi
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.GetPudoAddressRequest
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.OrderData
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vm.DeliveryPanelViewModel

/**
 * 获取 PUDO 网点列表。
 */
internal suspend fun getPudoAddress(
    data: OrderData?,
    viewModel: DeliveryPanelViewModel,
) {
    try {
        val retrofit = AddressApi.retrofit
        val api = retrofit.create(AddressApi::class.java)
        val request = GetPudoAddressRequest(
            shippingScene = ShippingScene.ORDER_PUDO_CHANGE.value,
            region = ClientConstants.language,
            order = data,
        )
        val response = api.getPudoAddress(request)
        val pudoData = response.data
        // A response code that is not OK sets the failed state even when data is present.
        if (!response.isCodeOK()) {
            viewModel.setState(DeliveryPanelAction.onGetPudoAddressFailed)
        } else {
            val pudoAddresses = pudoData?.pudoAddress
            if (pudoAddresses.isNullOrEmpty()) {
                viewModel.setState(DeliveryPanelAction.onGetPudoNoResult)
            } else {
                // Each address becomes a SeaPudoVo that carries its list position. If several are
                // marked selected, the last one wins, and if none is, the selection stays null.
                val pudoList = mutableListOf<IDeliveryMethod>()
                var selectedIndex: SeaPudoVo? = null
                pudoAddresses.forEachIndexed { index, pudoAddress ->
                    val method = SeaPudoVo(address = pudoAddress, selectIndex = index)
                    pudoList.add(method)
                    if (pudoAddress.selected == true) {
                        selectedIndex = method
                    }
                }
                // viewAllLocation is appended after every address, so with three addresses it sits
                // at index 3.
                pudoData?.viewAllLocation?.let { pudoList.add(it) }
                viewModel.setState(GetPudoSuccessAction(selectedIndex, pudoData, pudoList))
            }
        }
    } catch (e: Exception) {
        // Thrown exceptions are reported and use the error state, which is separate from the
        // failed-code state.
        ErrorReporter.report(ErrorCode.ERR_SEA_PUDO_GET_ADDRESS, e, null)
        viewModel.setState(DeliveryPanelAction.onGetPudoAddressError)
    }
}
