package app.ui

/**
 * EllipsisMenuItem - 菜单项
 *
 * @param title  菜单项文案
 * @param iconRes 图标资源 id
 * @param onClick 点击回调
 */
data class EllipsisMenuItem(
  val title: String,
  val iconRes: Int,
  val onClick: () -> Unit,
)
