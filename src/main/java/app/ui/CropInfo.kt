package app.ui

/**
 * 放大裁切返回值承载
 */
data class CropInfo(
    val initCropInput: CropInput,
    var cropOutput: CropResult? = null
)
