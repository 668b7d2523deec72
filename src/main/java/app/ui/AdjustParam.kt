package app.ui

// 参数包：调节面板 apply 的入参
data class AdjustParam(
    val filterPath: String,
    val intensity: Float,
    val adjustType: AdjustType,
    val addFrom: AddFromType,
    val resourceId: String,
    val panelName: String = "editorpro_adjust",
    val useCombineEffectPackage: Boolean = false,
    val isGlobal: Boolean = false,
    val hslParam: HSLParam? = null,
    val isSetByDefault: Boolean = false
)
