package app.ui

import kotlin.jvm.internal.AwS271S0300000_25
import kotlin.jvm.internal.AwS552S0100000_25

/**
 * 请求信息转发器。
 *
 * 注册在 [wrapped]（原始响应）上，收到新的请求信息时
 * 将其设置到 [target]（包装后的订阅）上。
 *
 * @property target 包装后的订阅（客户端实际获取结果的对象）
 * @property wrapped 原始/被包装的上游响应
 */
class RequestInfoForwarder(
    val target: ObservableRequest<Any>,
    val wrapped: ObservableRequest<Any>
) : RequestInfoListener {

    /**
     * 请求信息事件回调。
     *
     * 1. 记录日志，标识请求信息转发事件。
     * 2. 尝试将新 requestInfo 设置到 [target] 上（try-catch 保护，失败时记录日志）。
     *
     * @param requestInfo 新的请求信息
     */
    override fun onEvent(requestInfo: RequestInfo) {
        AwS271S0300000_25(wrapped, target, requestInfo, 13)
        FeatureFlagHolder2.ensureFlag()
        // A failure while setting requestInfo on target is logged and swallowed, so it never
        // propagates into the listener dispatch of the upstream response.
        try {
            target.requestInfo = requestInfo
            AwS552S0100000_25(target, 1485)
            FeatureFlagHolder2.ensureFlag()
        } catch (e: Throwable) {
            AwS552S0100000_25(e, 1486)
            FeatureFlagHolder2.ensureFlag()
        }
    }
}
