/*
 * Reports a QR scan result for the phone-camera live flow. The scanned URI's host picks a
 * scan_type, and a status event is sent with a device id read from AppLog. The boolean result
 * tells whether the host was left unhandled.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.common.applog.AppLog

class GameScanResultInterceptor : ScanHandler {

    val hostWhitelist = listOf("dual_device", "tt_as_camera")
    val typeName = "game_live_commom"

    override fun getName(): String {
        return "game_scan_result_interceptor"
    }

    override fun getType(): String {
        return typeName
    }

    override fun handle(type: Int, uri: String?): Boolean {
        val hostPrefix = UriProtector.parse(uri).getHost()
        // Only the two whitelisted hosts map to a scan type; for example, tt_as_camera gives
        // ls_camera_connect, a success status and a false return.
        val resolvedType = when (hostPrefix) {
            "dual_device" -> "dual_device"
            "tt_as_camera" -> "ls_camera_connect"
            else -> null
        }
        val event = LiveEventFactory.createEvent("livesdk_phone_camera_qr_scan_status").apply {
            putValue(resolvedType, "scan_type")
            putValue(
                AppLog.com_ss_android_common_applog_AppLog_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getServerDeviceId(),
                "device_id"
            )
            putValue(
                if (hostPrefix != null && hostWhitelist.contains(hostPrefix)) "success" else "fail",
                "status"
            )
        }
        event.send()
        // Hosts that are not handled here are passed on
        return hostPrefix == null || !hostWhitelist.contains(hostPrefix)
    }
}
