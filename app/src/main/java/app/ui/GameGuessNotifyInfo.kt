package app.ui

/**
 * @Description 猜词消息通知
 */

data class GameGuessNotifyInfo(
    val needShowMessage: Boolean = false,
    val message: String? = null,
    val showTime: Long = 5000
)
