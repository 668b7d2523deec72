/*
 * Turns reportJSError bridge events into an error event for the hybrid monitor, built from the
 * host's context and the error message. Other event names are ignored, and onDestroy does nothing.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import org.json.JSONObject

class JsErrorReporter(val hostInfo: HybridContext) : JsBridgeHandler {

    override fun handleEvent(eventName: String, message: String) {
        if (eventName == "reportJSError") {
            val params = JSONObject().apply {
                put(
                    "page_path",
                    hostInfo.hybridParams?.uri?.let {
                        UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(it, "uri")
                    } ?: ""
                )
                put("bid", hostInfo.bid) // 业务线
                put("server_version", "1") // 默认为1
                put("client_version", "0.0.1-rc.48")
                put("page_version", "1") // 默认为1
                put("schema", hostInfo.schema)
                put("error_code", -1) // 错误 code 码 默认为-1
                put("error_msg", message) // 错误消息
                put("enter_from", "jsError")
            }
            val event = NativeInfoBuilder("bd_hybrid_monitor_sdui_error_event")
                .setEventName(
                    hostInfo.hybridParams?.uri?.let {
                        UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(it, "uri")
                    } ?: ""
                )
                .setBid(hostInfo.bid)
                .setContainerID(hostInfo.containerId)
                .setExtraParams(params)
                .setEventScope(EventScope.Tea)
                .build()
            MonitorHolder.report(event)
        }
    }

    override fun onDestroy() {
    }

}
