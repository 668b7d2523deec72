/*
 * Answers a bridge query about microphone access with "granted", "denied" or "undecided". handle
 * logs a check event and derives the status from the grant check and the rationale check. It then
 * either replies at once or starts a permission request, whose MicrophonePermissionCallback
 * receives the result object, this method, the params and the block. It does the latter only when
 * the status is undecided, the caller asked for a popup and the context is an Activity. In the
 * companion reporters, a missing merchant id or uid becomes an empty string and a missing popup
 * flag becomes "false".
 */
package app.ui

import android.Manifest
import android.app.Activity

import com.bytedance.bpea.cert.token.TokenCert
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel

class MicrophonePermissionMethod : MicrophonePermissionMethodBase() {

    companion object {
        /**
         * Records a popup event whose old_permission is always "undecided", paired with the
         * permission value supplied by the caller.
         */
        @JvmStatic
        fun reportPopup(params: MicrophonePermissionParams, permission: String) {
            EventLogger.logEvent(
                "rd_pipo_device_microphone_permission_popup",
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
         * Records a result event with the same parameter fields as the popup event, minus
         * old_permission.
         */
        @JvmStatic
        fun reportResult(params: MicrophonePermissionParams, permission: String) {
            EventLogger.logEvent(
                "rd_pipo_device_microphone_permission_result",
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
        val params = model as MicrophonePermissionParams
        val context = IBridgeSdkContext?.context
        // Both reads use a safe call, so a null IBridgeSdkContext yields a null context and the
        // status below falls to "undecided".
        val result = ModelFactory.getModel(MicrophonePermissionResult::class.java, IBridgeSdkContext?.containerID)

        EventLogger.logEvent(
            "rd_pipo_device_microphone_permission_check",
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
            // A granted permission is settled first, so the rationale check and the popup flag
            // never apply to it.
            if (PermissionUtils.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == 0) {
                "granted"
            } else {
                // If no Activity is found for the context, the rationale check is skipped and the
                // status is "undecided".
                val activity = ContextUtils.findActivity(context)
                if (activity != null &&
                    ActivityPermissionUtils.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO)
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
        // non-Activity context, skips the request and replies "undecided" at once. In the request
        // branch the block goes to the callback and is not completed here.
        if (status == "undecided" && params.showInAppPopupIfUndecided == true && context is Activity) {
            PermissionRequester.defaultRequester.newRequest(context, TokenCert.with("bpea-pipo_jsb_media_request"))
                .addPermission(Manifest.permission.RECORD_AUDIO)
                .start(MicrophonePermissionCallback(result, this, params, block))
        } else {
            // In the immediate path the result event is logged before the block completes, with an
            // empty message.
            result.permission = status
            reportResult(params, status)
            block.onSuccess(result, "")
        }
    }
}
