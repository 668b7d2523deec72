package app.ui

/**
 * @param title 主标题
 * @param isChecked 是否选中
 */
data class SwitchItem(
    val label: Int,
    val title: String,
    var isChecked: Boolean
)
