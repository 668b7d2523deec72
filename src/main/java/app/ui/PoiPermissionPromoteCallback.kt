/*
 * Receives the outcome of a precise-location permission popup. Only a Granted result reaches the
 * onResult lambda. NotInitialized, CertInvalid and OverLimit results instead log a not-shown event
 * tagged with the cert for the request type.
 */
package app.ui

import android.content.Context

class PoiPermissionPromoteCallback(
    val onResult: (isGranted: Boolean, isReduceAccuracy: Boolean) -> Unit,
    private val context: Context,
    private val isMandatoryRequest: Boolean,
) : PermissionPopupListener {

    /**
     * Showing the popup needs no action here.
     */
    override fun onShow(permissionData: PermissionRequestData) {
    }

    /**
     * Any status not matched below is ignored without invoking the callback, so callers waiting on
     * onResult get no reply for those.
     */
    override fun onResult(permissionResult: PermissionResultData) {
        when (permissionResult.resultType) {
            PermissionRequestStatus.Granted -> {
                val granted = permissionResult.snapshot?.isGranted
                onResult.invoke(
                    granted.isTrue(),
                    permissionResult.snapshot?.accuracyType == 2
                )
            }

            PermissionRequestStatus.NotInitialized -> {
                val cert = PoiCertTokens.searchPrecisePopupCert(isMandatoryRequest)
                PoiSearchEventReporter.instance.logEvent(
                    "poi_search_promote_precise_not_show",
                    eventParams = {
                        it.put("show_type", "popup")
                        it.put("special_reflect_bpea_cert", cert)
                        it.put("is_mandatory", isMandatoryRequest)
                        it.put("error_code", permissionResult.resultType.ordinal)
                        it.put("allow_all_the_time", 0)
                    }
                )
            }

            // Both statuses log the same event as NotInitialized, and only error_code tells them
            // apart.
            PermissionRequestStatus.CertInvalid,
            PermissionRequestStatus.OverLimit -> {
                val cert = PoiCertTokens.searchPrecisePopupCert(isMandatoryRequest)
                PoiSearchEventReporter.instance.logEvent(
                    "poi_search_promote_precise_not_show",
                    eventParams = {
                        it.put("show_type", "popup")
                        it.put("special_reflect_bpea_cert", cert)
                        it.put("is_mandatory", isMandatoryRequest)
                        it.put("error_code", permissionResult.resultType.ordinal)
                        it.put("allow_all_the_time", 0)
                    }
                )
            }

            else -> {
                /* do nothing */
            }
        }
    }
}
