/*
 * Permission-request listener for the QR code fragment. Each result is dispatched in order:
 * GRANTED runs onGranted, and both denial states report "rd_pipo_common_error" with the fragment's
 * page params before running onDenied.
 */
package app.ui

import com.bytedance.pipo.ttpay.recharge.qrcode.QrCodeFragment
import kotlin.jvm.functions.Function0

/* Lambda: dispatches permission results and reports denials. */
internal class QrCodePermissionCallback(
    private val onGranted: Function0<kotlin.Unit>,
    private val fragment: QrCodeFragment,
    private val onDenied: Function0<kotlin.Unit>,
) : RequestListener2 {
    override fun onPermissionResult(vararg results: PermissionResult2) {
        for (result in results) {
            when (result.permission) {
                PermissionState.GRANTED -> onGranted.invoke()
                // error_code "0" marks this denial; DENIED_PERMANENT below reports "1" with the
                // same error_type.
                PermissionState.THIS_OPERATION_NOT_PERMITTED -> {
                    val b = fragment.buildPageParams()
                    b["error_type"] = "permission_denied"
                    b["error_code"] = "0"
                    BnplEventLogger.reportCommonError("rd_pipo_common_error", b)
                    onDenied.invoke()
                }
                PermissionState.DENIED_PERMANENT -> {
                    val b = fragment.buildPageParams()
                    b["error_type"] = "permission_denied"
                    b["error_code"] = "1"
                    BnplEventLogger.reportCommonError("rd_pipo_common_error", b)
                    onDenied.invoke()
                }
            }
        }
    }

    /**
     * Cancellation runs neither callback and reports nothing.
     */
    override fun onCanceled() = Unit
}
