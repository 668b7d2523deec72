/*
 * Logs each API response under a network event, handing the response, method name and params to a
 * lazily built payload.
 */
package app.ui

import kotlin.jvm.internal.AwS93S1200000_18

/**
 * 网络请求日志上报类
 * 核心流程：
 * 1. 接收 API 名称和日志参数
 * 2. 以 rd_tiktokec_network 事件上报请求日志
 */
class ApiLogConsumer(
    val method: String,
    val params: Array<Pair<String, Any?>>
) : Consumer<ApiResponse<*>> {

    override fun accept(response: ApiResponse<*>) {
        try {
            // Any Exception is caught and dropped, so logging cannot break the caller.
            EventLogger.logLazy("rd_tiktokec_network", AwS93S1200000_18(response, method, params, 26))
        } catch (e: Exception) {
            // 上报失败时忽略
        }
    }
}
