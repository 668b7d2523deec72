package app.ui

/**
 * 频率控制响应
 */
internal data class FreqControlResponse(
    val showEnable: Boolean,
    val nextCheckTimestamp: Long,
    val blockReason: String?,
    val blockDetail: String?,
    val mustReqEveryN: Int,
    val historicalCloseReceived: Boolean,
    val searchCheckInfo: String?,
    val httpCode: Int,
    val errorCode: Int,
    val errorMsg: String?
)
