/*
 * Resolves the map target's coordinates to a district and rewrites the address's district list
 * when the district differs from the current one. The coordinates are encrypted first, and the
 * request also carries the address text and region. The Rx call runs on the IO scheduler and
 * delivers on the main thread, bridged into the coroutine. Errors or empty data leave the address
 * untouched.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region
import com.ss.android.ugc.aweme.ecommerce.base.address.map.AddressMapDetailViewModel
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.LocateDistrictData
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.LocateDistrictRequest
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class HandleCurrentLocationContinuation(
    val target: MapTarget,
    val model: AddressMapDetailViewModel
) {
    suspend fun invokeSuspend() {
        TraceHelper.beginSection("AddressMapDetailViewModel@adb3.handleCurrentLocation\$1")
        // If this returns null, the request goes out with null coordinates.
        val location = RegionUtils.encryptLocation(target.lat, target.lon)
        // The address text is the value of the first item keyed "address", and it is null when
        // there is no address or no such item.
        val request = LocateDistrictRequest(
            location?.longitude,
            location?.latitude,
            model.address?.items?.firstOrNull { it.key == "address" }?.value,
            model.address?.region
        )
        // A failed call resumes with null instead of throwing, so errors and missing data both
        // skip the update below.
        val data = suspendCancellableCoroutine<LocateDistrictData?> { cont ->
            val disposable = DistrictSearchClient.retrofit.create(LocateDistrictApi::class.java)
                .locateDistrict(request)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(
                    { response -> cont.resume(response.data) },
                    { cont.resume(null) }
                )
            // Cancelling the coroutine disposes the subscription, so no late result resumes it.
            cont.invokeOnCancellation { disposable.dispose() }
        }
        if (data != null) {
            val district = data.district
            if (district != null) {
                // The located district is already the selected one
                if (district.geoNameId == model.address?.districts?.let { ListUtils17.firstOrNull(it) }?.geoNameId) {
                    // Each return path closes the trace section it opened.
                    TraceHelper.endSection("AddressMapDetailViewModel@adb3.handleCurrentLocation\$1")
                    return
                }
                // Parent regions go first and the located district last, so two parents give a
                // three-item list. A null address stays null.
                model.address = model.address?.let { address ->
                    val regions = ArrayList<Region>()
                    district.parRegions?.forEach { parent ->
                        regions.add(
                            Region(
                                parent.name,
                                parent.geoNameId,
                                null,
                                parent.districtKey,
                                null,
                                null,
                                null
                            )
                        )
                    }
                    regions.add(
                        Region(
                            district.name,
                            district.geoNameId,
                            null,
                            district.districtKey,
                            null,
                            null,
                            null
                        )
                    )
                    address.copy(districts = regions)
                }
                // This refreshes state with the response's errors, and only when a district was
                // found.
                model.updateState(errors = data.errors)
            }
        }
        TraceHelper.endSection("AddressMapDetailViewModel@adb3.handleCurrentLocation\$1")
    }
}
