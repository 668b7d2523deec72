/*
 * Maps the current media-permission check to a menu permission state. When reporting is on and the
 * grant followed a request, it also reports which access the user picked.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.menuwindow.TakoMenuWindowAssem

class PermissionResultHandler5(
    private val menuWindowAssem: TakoMenuWindowAssem,
    private val reportEnabled: Boolean
) : PermissionResultCallback {

    override fun onResult(actionTarget: MenuActionTarget) {
        val isFullAccess = MediaPermissionChecker3.hasFullAccess()
        val isLimitedAccess = MediaPermissionChecker3.hasUserSelectedOnlyAccess()
        // Full access wins over limited access when both checks are true; if neither is true, the
        // state is DENIED.
        when {
            isFullAccess -> menuWindowAssem.menuWindowVM.setState {
                copy(currentPermissionState = PermissionState2.FULL_GRANTED)
            }
            isLimitedAccess -> menuWindowAssem.menuWindowVM.setState {
                copy(currentPermissionState = PermissionState2.PARTIAL_GRANTED)
            }
            else -> menuWindowAssem.menuWindowVM.setState {
                copy(currentPermissionState = PermissionState2.DENIED)
            }
        }
        // Other action targets update the state but report nothing.
        if (reportEnabled && actionTarget == MenuActionTarget.GRANTED_AFTER_REQUEST) {
            // The event name follows the same precedence as the state, so the report and the state
            // agree.
            val eventName = when {
                isFullAccess -> "click_full_access"
                isLimitedAccess -> "click_limit_access"
                else -> "click_not_allow"
            }

            EventReporter10.reportTakoDisclaimerResponse(
                menuWindowAssem.commonParams,
                event = eventName
            )
        }
    }

}
