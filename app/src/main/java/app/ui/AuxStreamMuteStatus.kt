package app.ui

/**
 * 副流静音状态：true 静音，false 不静音
 */
data class AuxStreamMuteStatus(
    val streamId: String,
    val isMute: Boolean
)
