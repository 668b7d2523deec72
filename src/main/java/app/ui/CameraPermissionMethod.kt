/*
 * Answers a bridge query about camera access with "granted", "denied" or "undecided". handle logs
 * a check event and works out the status from the grant check and the rationale check. It then
 * either replies at once or starts a permission request, whose CameraPermissionCallback receives
 * the result object, this method, the params and the block. It does the latter only when the
 * status is undecided, the caller asked for a popup and the context is an Activity. In the
 * companion reporters, a missing merchant id or uid is sent as an empty string and a missing popup
 * flag as "false".
 */
package app.ui

import android.Manifest
import android.app.Activity

import com.bytedance.bpea.cert.token.TokenCert
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel

class CameraPermissionMethod : CameraPermissionMethodBase() {

    companion object {
        /**
         * Records a popup event whose old_permission is fixed to "undecided", paired with whatever
         * permission value the caller passes in.
         */
        @JvmStatic
        fun reportPopup(params: CameraPermissionParams, permission: String) {
            EventLogger.logEvent(
                "rd_pipo_device_camera_permission_popup",
                MapsHelper.mapOfPairs(
                    "enter_from" to params.enterFrom,
                    "merchant_id" to (params.merchantId ?: ""),
                    "merchant_uid" to (params.merchantUid ?: ""),
                    "request_id" to params.requestId,
                    "show_in_app_popup_if_undecided" to (params.showInAppPopupIfUndecided ?: false).toString(),
                    "old_permission" to "undecided",
                    "permission" to permission
                )
            )
        }

        /**
         * Records a result event carrying the same parameter fields as the popup event but without
         * old_permission.
         */
        @JvmStatic
        fun reportResult(params: CameraPermissionParams, permission: String) {
            EventLogger.logEvent(
                "rd_pipo_device_camera_permission_result",
                MapsHelper.mapOfPairs(
                    "enter_from" to params.enterFrom,
                    "merchant_id" to (params.merchantId ?: ""),
                    "merchant_uid" to (params.merchantUid ?: ""),
                    "request_id" to params.requestId,
                    "show_in_app_popup_if_undecided" to (params.showInAppPopupIfUndecided ?: false).toString(),
                    "permission" to permission
                )
            )
        }
    }

    override fun handle(model: XBaseParamModel, block: CompletionBlock, bridgeContext: BridgePlatform) {
        val params = model as CameraPermissionParams
        val context = IBridgeSdkContext?.context
        // Both reads go through a safe call, so a null IBridgeSdkContext gives a null context, and
        // the status below then falls to "undecided".
        val result = ModelFactory.getModel(CameraPermissionResult::class.java, IBridgeSdkContext?.containerID)

        EventLogger.logEvent(
            "rd_pipo_device_camera_permission_check",
            MapsHelper.mapOfPairs(
                "enter_from" to params.enterFrom,
                "merchant_id" to (params.merchantId ?: ""),
                "merchant_uid" to (params.merchantUid ?: ""),
                "request_id" to params.requestId,
                "show_in_app_popup_if_undecided" to (params.showInAppPopupIfUndecided ?: false).toString()
            )
        )

        // Denied only when the system would show a rationale, otherwise still undecided
        val status = if (context != null) {
            // A granted permission is decided first, so the rationale check and the popup flag are
            // never consulted for it.
            if (PermissionUtils.checkSelfPermission(context, Manifest.permission.CAMERA) == 0) {
                "granted"
            } else {
                // When no Activity can be found for the context, the rationale check is skipped
                // and the status becomes "undecided".
                val activity = ContextUtils.findActivity(context)
                if (activity != null &&
                    ActivityPermissionUtils.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)
                ) {
                    "denied"
                } else {
                    "undecided"
                }
            }
        } else {
            "undecided"
        }

        // For example, an undecided status with showInAppPopupIfUndecided null or false, or with a
        // non-Activity context, skips the request and replies "undecided" directly. In the request
        // branch the block is handed to the callback and is not completed here.
        if (status == "undecided" && params.showInAppPopupIfUndecided == true && context is Activity) {
            PermissionRequester.defaultRequester.newRequest(context, TokenCert.with("bpea-pipo_jsb_media_request"))
                .addPermission(Manifest.permission.CAMERA)
                .start(CameraPermissionCallback(result, this, params, block))
        } else {
            // In the direct path the result event is logged before the block completes, with an
            // empty message.
            result.permission = status
            reportResult(params, status)
            block.onSuccess(result, "")
        }
    }
}
