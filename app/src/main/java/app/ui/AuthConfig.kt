package app.ui

/**
 * AI生成内容标识
 * enableAuthInPost：发表后识别开关，true-识别，false-不识别
 * enableAuthInSave：保存时识别开关，true-识别，false-不识别
 * aiFunctionType：ai功能类型
 */
data class AuthConfig(
    val enableAuthInPost: Boolean = false,
    val enableAuthInSave: Boolean = false,
    val aiFunctionType: String? = null
)
