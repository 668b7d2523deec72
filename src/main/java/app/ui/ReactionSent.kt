package app.ui

/**
 * 消息发送回执
 * @param statusCode 状态码
 * @param modifyMsgPropertyMsg 回执的内容
 */
 data class ReactionSent(
    val statusCode: Int,
    val modifyMsgPropertyMsg: ChangeType5
) : SendResult
