package app.ui

/**
 * @param networkSpeed 网速
 * @param networkType 网络类型
 */
data class NetworkStatusModel(
    val networkSpeed: String = "",
    val networkType: String = "",
)
