package app.ui

/**
 * 宫格布局参数
 */
data class GridLayoutParam(
    val row: Int,
    val column: Int,
    val cells: MutableList<GridCell> = mutableListOf(),
)
