/*
 * Loads the logistics list for an AddressSelectViewModel inside a trace section. It builds a
 * DeliveryApi client from the shared factory and sends the view model's request with a biz_type
 * query. On success it stores the data in state, then resets the stage to -1.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.delivery.page.address.AddressSelectViewModel
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.api.DeliveryApi
import common.TraceSection

//class:com.ss.android.ugc.aweme.ecommerce.base.delivery.page.address.AddressSelectViewModel
public suspend fun AddressSelectViewModel.getLogisticAddressList() {
    TraceSection.begin("AddressSelectViewModel@235c.getLogisticAddressList\$1")
    // Failures are swallowed; the stage is reset either way
    runCatching {
        val deliveryApiFactory = DeliveryApi.factory
        // A null bizType is sent as "0". Otherwise its toString form is sent, so 2 becomes "2".
        val bizType =
            this.bizType
                ?.toString()
                ?: ("0")
        val query = hashMapOf(
            "biz_type" to bizType,
        )
        val f = deliveryApiFactory.retrofit.create(DeliveryApi::class.java)
        val deliveryRequest = this.request
        val response = f.fetchLogistics(deliveryRequest, query)
        val data = response.data
        // A non-OK code or null data leaves logisticsList as it was.
        if (response.isCodeOK && data != null) {
            this.setState { copy(logisticsList = data) }
        }
    }
    this.setStage((-1))
    TraceSection.end("AddressSelectViewModel@235c.getLogisticAddressList\$1")
}
