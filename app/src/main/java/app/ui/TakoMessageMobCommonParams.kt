package app.ui

/**
 * 消息埋点公共参数
 */
data class TakoMessageMobCommonParams(
    val enterFrom: String?,
    val enterMethod: String?,
    val processId: String?,
    val botId: Long,
    val botSource: Int,
    val searchId: String?,
    val statusCode: Int,
    val logId: String,
    val subEnterMethod: String?,
    val mode: String,
    val inspirationSessionId: String?
)
