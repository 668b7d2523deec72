package app.ui

/**
 * 拍摄素材信息
 *
 * 通过比较保存时与恢复时的两组素材信息判断素材是否变化。
 */
data class ShootMaterial(
    val path: String,
    val duration: Long,
    val width: Int = 0,
    val height: Int = 0
)
