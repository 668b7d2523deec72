/*
 * Runs as a coroutine body to reload the address form's input items for a newly chosen region,
 * updating the view model's UI state around the request. It sets Loading, obtains the map
 * dependency service and asks it whether its map service is enabled, then calls fetchInputItems
 * for the region. An OK response with data stores the region and applies the new input data; any
 * other response sets Error. A thrown exception sets ServerError and is reported, and trace begin
 * and end bracket the whole run.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.address.api.AddressApi
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.InputItemData
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.InputItemOption
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel
import com.ss.android.ugc.aweme.ecommerce.dependency.map.PoiMapDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.map.IPoiMapDependencyService
import kotlinx.coroutines.CoroutineScope

class AddressRegionUpdateCoroutine(
    val self: AddressEditViewModel,
    val region: Region
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("AddressEditViewModel@7f24.updateRegion\$1\$3")
        // Loading is set before any lookup or request, and one of Success, Error or ServerError
        // always replaces it.
        self.setState(AddressUiState.Loading)
        try {
            val api = AddressApi.DEFAULT
            val siteId = BoxingUtils.boxInt(0)
            // sourceType is forwarded only when the view model's value is 1, and null is sent
            // otherwise.
            val sourceType = if (self.sourceType == 1) 1 else null
            val defaultAddressId = self.deliveryId
            // The current selection is resolved into the address sent to the API as piiAddress.
            val piiAddress = self.resolveAddress(self.currentSelection(), true)
            // Both branches initialise ServiceLocator9 first; the switch only chooses between the
            // plugin loader and a plain service lookup.
            val mapService: IECommerceHostService? = if (EcomSaasSwitchGate.isEnabled()) {
                ServiceLocator9.init()
                // The elapsed-realtime start stamp is reported with the interface name, the
                // implementation class name and whether a service was returned.
                val startTs = SystemClock.elapsedRealtime()
                val svc = PoiMapDependencyService.createIPoiMapDependencyServicebyMonsterPlugin(false)
                val success = svc != null
                EcomSaasReporter.reportMonsterLoad(
                    startTs, 1,
                    IPoiMapDependencyService::class.java.name,
                    svc?.javaClass?.name,
                    success
                )
                svc
            } else {
                ServiceLocator9.init()
                ServiceLocator9.getService(IPoiMapDependencyService::class.java)
            }
            // The flag passed into InputItemOption is the negation of googleServiceEnable().
            val googleOnline = !(mapService as IPoiMapDependencyService).googleServiceEnable()
            val options = InputItemOption(googleOnline, null, null)
            val response = api.fetchInputItems(
                region, siteId, sourceType, defaultAddressId,
                "shipping_address", piiAddress, options, null
            ) as Response<*>
            val result = response.data as InputItemData?
            if (response.isCodeOK() && result != null) {
                // pendingRegion, regionUpdated and the Success state are set before inputItemData
                // is stored and applied.
                self.pendingRegion = region
                self.regionUpdated = true
                self.setState(AddressUiState.Success)
                self.inputItemData = result
                self.applyInputData(result, null, true, false)
            } else {
                self.setState(AddressUiState.Error)
            }
        } catch (e: Exception) {
            // Any Exception thrown after Loading, whether from the service lookup, the cast or the
            // request, ends here; the trace end below runs on every path that does not rethrow.
            self.setState(AddressUiState.ServerError)
            ErrorReporter12.report(ErrorCode12.ERR54, e, null)
        }
        TraceLogger.end("AddressEditViewModel@7f24.updateRegion\$1\$3")
    }
}
