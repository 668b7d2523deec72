package app.ui

// 圆点展示结构
data class CircleDotDisplayConfig(
   // 圆点展示开关
    val enabled: Boolean = false,
    // 选中状态的边框样式
    val selectorBorderRes: Int? = null
)
