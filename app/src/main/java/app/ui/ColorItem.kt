package app.ui

/**
 * Equality includes onClick, and lambdas compare by identity.
 */
data class ColorItem(
    val colorInt: Int,  // 颜色的 Int 值
    val onClick: () -> Unit  // 点击回调
)
