package app.ui

/**
 * 删除目标
 */
data class DeleteItem(
     val index: Int,
     val aid: String,
)
