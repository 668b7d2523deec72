package app.ui

/**
 * 信封数据类
 *
 * @property v 可能为 null
 */
data class Envelope(
  val t: Int,
  val v: String?,
  val s: Int
)
