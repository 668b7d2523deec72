package app.ui

/**
 * 直播间连麦连接失败事件
 * */
data class MultiHostError(
    val errorCode: Int,
    val errorMsg: String,
) : CohostBaseStub()
