package app.ui

/**
 * Equality also compares content using T's equals; content may be null.
 */
data class PreviewConfig<T>(
  /**
   * 预览的名称
   */
  val name: String,
  /**
   * 宽度
   */
  val width: Int,
  /**
   * 高度
   */
  val height: Int,
  /**
   * 动画
   */
  val animType: AnimType,
  /**
   * 封装的数据
   */
  val content: T?
)
