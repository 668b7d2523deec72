package app.ui

import kotlin.jvm.internal.AwS51S2100000_18

/**
 * 引流分发异常事件上报
 *
 * 事件名: rd_tiktokec_mix_mall_diversion_exception_{type}
 * msg 参数放入扩展参数 map["msg"]
 */
object DiversionExceptionReporter {

    /**
     * 上报引流异常
     *
     * @param type    异常类型标识，拼接到事件名
     * @param message 异常消息
     * @param extParams 扩展参数 map（写入 "msg"）
     */
    fun reportException(
        type: String,
        message: String,
        extParams: MutableMap<String, Any>
    ) {
        // For example, type "timeout" gives rd_tiktokec_mix_mall_diversion_exception_timeout.
        val eventName = buildString {
            append("rd_tiktokec_mix_mall_diversion_exception_")
            append(type)
        }
        // This writes into the caller's map and replaces any existing "msg".
        extParams["msg"] = message

        EventReporter32.report(
            eventName = eventName,
            metadata = null as ApmExtMetadata?,
            extParams = extParams,
            enableCache = false
        )
        AwS51S2100000_18(
            eventName,
            message,
            extParams,
            2,
        )
    }

    const val FLAG_NONE = 0
}
