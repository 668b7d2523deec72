package app.ui

/** 直播间页面的性能数据 */
internal data class RoomPerfData(
    val uuid: String,
    /** 首次生成开始时间 */
    val sendStartTime: Long? = null,
    val isGenerateRetry: Boolean = false,
    /** 重新生成开始时间 */
    val regenerateStartTime: Long? = null,
)
