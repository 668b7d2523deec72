package app.ui

/**
 * 位置点。
 *
 * encryptLatitude/encryptLongitude 为加密后的字符串坐标。
 */
internal data class GpsPoint(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val encryptLatitude: String = "",
    val encryptLongitude: String = "",
    val useEncrypted: Boolean = false,
)
