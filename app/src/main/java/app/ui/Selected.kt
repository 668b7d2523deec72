package app.ui

/**
 * 草稿已选中，包含选择方式
 */
data class Selected(val selectWay: String = "") : SelectAllStatus()
