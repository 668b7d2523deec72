package app.ui

import java.io.Serializable

/**
 * PW消息request页面日志埋点
 * @property followStatus 关注状态
 * */
data class MessageRequestEventTracking(
    val followStatus: String
) : Serializable
