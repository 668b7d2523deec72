package app.ui

/**
 * 锚点标记配置
 * 用于在地图上显示自定义位置标记
 *
 * @param latlon 标记的地理位置
 * @param option 标记的显示选项（可选）
 */
data class AnchorMakerConfig(
    val latlon: LatLon,
    val option: AnchorOption? = null
)
