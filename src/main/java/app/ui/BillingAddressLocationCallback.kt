/*
 * Reacts to the billing-address location picker. It logs when the picker opens, and for an
 * accepted pick it writes a new BillingLocation into the view model, publishes the change and
 * sends the address to the exchange API. The view model is the shared state: billingAddressInfo is
 * changed in place before publishing, and the network subscription joins its disposables.
 */
package app.ui

import Y.DispatchingConsumer6
import com.bytedance.android.live.wallet.data.api.IExchangeApi
import com.bytedance.android.live.wallet.data.model.exchange.ExchangeUpdateAddressRequest
import com.bytedance.android.live.wallet.model.LocationAddress
import com.bytedance.android.live.wallet.viewmodel.exchange.BillingAddressVM

class BillingAddressLocationCallback(private val viewModel: BillingAddressVM):
        BillingAddressLocationListener {
    override fun onOpenLocationPick(msg: String?) {
        Analytics5.logEvent("ttlive_wallet_exchange_open_location_pick",
            PaymentError2(10002, msg))
    }

    /**
     * Work happens only when cancel is true, and then location must be non-null because the !!
     * throws otherwise. When cancel is false, the call does nothing.
     */
    override fun onLocationPicked(cancel: Boolean, location: LocationAddress?) {
        if (cancel) {
            val address = location!!
            val info = viewModel.billingAddressInfo
            if (info != null) {
                val stateName = address.state?.name ?: ""
                // A non-empty state wins, so an address with both a state and a province keeps
                // region, state, county and city and drops the province. The province is used only
                // when there is no state, and with neither the location becomes all empty parts.
                info.location = if (stateName.isNotEmpty()) {
                    BillingLocation(
                        region = address.region?.name ?: "",
                        state = address.state?.name ?: "",
                        county = address.county?.name ?: "",
                        city = address.city?.name ?: ""
                    )
                } else if ((address.province?.name ?: "").isNotEmpty()) {
                    BillingLocation(
                        region = address.region?.name ?: "",
                        province = address.province?.name ?: ""
                    )
                } else {
                    BillingLocation()
                }
                viewModel.billingAddressInfo = info
                viewModel.billingAddressInfoUpdates.publish(info)
            }

            // Only Canadian and US addresses fill in the region codes of the request
            val request = ExchangeUpdateAddressRequest(null, null, null, null)
            // Other country codes send the request with its constructor values unchanged, and the
            // request is sent even when billingAddressInfo was null.
            if (address.getCountryCode() == "CA") {
                request.countryCode = address.getCountryCode()
                request.stateCode = address.province?.asciName ?: ""
            } else if (address.getCountryCode() == "US") {
                request.countryCode = address.getCountryCode()
                request.stateCode = address.state?.code ?: ""
                request.county = address.county?.asciName ?: ""
                request.city = address.city?.asciName ?: ""
            }
            // Responses pass through ResponseTransformer and UpdateAddressResponseMapper before
            // reaching the first consumer, and errors go to the second.
            val disposable = LiveApiProvider.getInstance().createApi(IExchangeApi::class.java)
                .updateBillingAddress(request)
                .compose(ResponseTransformer())
                .map(UpdateAddressResponseMapper.INSTANCE)
                .subscribe(DispatchingConsumer6(viewModel, 43), DispatchingConsumer6(viewModel, 44))
            viewModel.disposables.add(disposable)
        }
    }
}
