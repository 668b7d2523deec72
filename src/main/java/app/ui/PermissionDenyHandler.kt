/*
 * On the permission callback it records DENIED in the menu view model and may report a not-allow
 * response.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.menuwindow.TakoMenuWindowAssem

class PermissionDenyHandler(
    private val menuWindowAssem: TakoMenuWindowAssem,
    private val reportEnabled: Boolean
) : BooleanResultCallback4 {
    override fun onPermissionResult(permissionResult: Boolean) {
        menuWindowAssem.menuWindowVM
            .setState { copy(currentPermissionState = PermissionState2.DENIED) }
        // The state becomes DENIED for any result; the response is reported only when reporting is
        // on and the result is true.
        if (reportEnabled && permissionResult) {
            EventReporter10.reportTakoDisclaimerResponse(
                menuWindowAssem.commonParams,
                "click_not_allow"
            )
        }
    }
}
