package app.ui

/**
 * 快直播播放器相关的埋点参数
 */
internal data class QuickLivePlayerEventParameters(
    /** 播放器【显示态】 */
    var onDisplayStatus: Int = DisplayStatus.UNKNOWN.value,
    /** 播放错误码 */
    var errorCode: Int = ResourceStatus.NO_ERROR.value,
    /** 详细的底层错误码 */
    var underlyingErrorCode: Int? = null,
    /** 播放器【消费态】 */
    var offDisplayStatus: Int = DisplayStatus.UNKNOWN.value,
    /** 视频首帧耗时 */
    var firstFrameReadyDuration: Double? = null,
    /** 是否使用了本地缓存 */
    var usingLocalCache: Boolean = false,
    /** 是否触发了消息补拉 */
    var requestedMessageRefresh: Boolean = false,
    /** 是否触发了重试 */
    var requestedRetry: Boolean = false,
    /** 消息是否由当前用户自己发送 */
    var sentFromUserSelf: Boolean = false,
    /** 消息id */
    var messageId: String? = null,
    /** 消息 TTL */
    var messageTtl: String? = null,
    var messageExpiredWhenDisplay: Boolean? = null,
)
