package app.ui

import com.bytedance.ies.sdk.datachannel.DataChannel

/**
 * 策略处理器基类
 */
abstract class BaseStrategyHandler : NotifyStrategy {
    /** 数据通道，用于获取直播间等上下文信息 */
    var dataChannel: DataChannel? = null

    /** 触发策略时的时间提供者，用于计算观看时长 */
    var watchStartTimeProvider: (() -> Long)? = null

    /**
     * 曝光结果回调（可选实现）
     * 当触发对应策略时，由上层回调，是否曝光成功
     * @param trigger 触发策略的时机
     * @param exposeResult 曝光结果，true表示曝光成功，false表示曝光失败
     */
    override fun onNotify(trigger: String?, exposeResult: Boolean) { }

    /**
     * 页面退出时的回调（可选实现）
     */
    override fun onClose() { }
}
