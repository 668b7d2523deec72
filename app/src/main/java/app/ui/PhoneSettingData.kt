package app.ui

/**
 * 手机号设置页面参数数据
 */
data class PhoneSettingData(
    // 基础信息
    val scene: String,
    val merchantId: String,
    val merchantUserId: String,
    val token: String,
    val apiHost: String,

    // 可选参数
    val enterFrom: String?,
    val previousPageId: String?,
    val theme: String?,
    val schema: String?
) : ChannelSource
