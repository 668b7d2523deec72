/*
 * Receives the outcome of the precise location popup. A grant runs the optional listener, while
 * setup, certificate or limit failures are logged against the host as a no-action map click.
 */
package app.ui

import kotlin.jvm.internal.AwS36S0310000_22

class PreciseLocationCallback(val host: HostActivity, val listener: (() -> Unit)?) : PopupEventListener3 {
    override fun onShow(popupRequest: PermissionRequestData) {

    }

    override fun onResult(result: PermissionResultData) {
        when (result.resultType) {
            PermissionStatus4.Granted -> {
                // With a null listener, a grant does nothing.
                listener?.invoke()
            }
            PermissionStatus4.NotInitialized,
            PermissionStatus4.CertInvalid,
            PermissionStatus4.OverLimit -> {
                PoiDetailLocationScene.instance.logEvent(
                    "map_mode_click_no_action",
                    AwS36S0310000_22(host, PoiMapTokenCerts.precisePopupCert, result.resultType, 4)
                )
            }
            else -> {

            }
        }
    }
}
