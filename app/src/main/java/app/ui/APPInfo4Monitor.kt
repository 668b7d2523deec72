package app.ui

/**
 * 存放 monitor 相关参数
 */
data class APPInfo4Monitor(
    @JvmField
    val deviceID: String? = null,
    @JvmField
    val hostAID: String? = null,
    @JvmField
    val appVersion: String? = null,
    @JvmField
    val update_version_code: String? = null,
    @JvmField
    val channel: String? = null,
    @JvmField
    val sdkVersion: String? = null,
)
