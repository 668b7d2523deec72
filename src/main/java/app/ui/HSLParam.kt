package app.ui

/*
 * 调整 HSL 参数后待存储的数据模型
 */
data class HSLParam(
    val color: ColorType3,
    val hIntensity: Double? = null,
    val sIntensity: Double? = null,
    val lIntensity: Double? = null,
)
