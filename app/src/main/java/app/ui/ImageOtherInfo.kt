package app.ui

/**
 * 图片展示信息
 */
data class ImageOtherInfo constructor(
  /**
   *展示图宽度
   */
  val displayWidth: Float,
  /**
   *展示图高度
   */
  val displayHeight: Float,
  /**
   *锚点
   */
  var anchorPoint: Pair<Float, Float>,
  /**
   *surface宽度
   */
  val surfaceWidth: Int,
  /**
   *surface高度
   */
  val surfaceHeight: Int
)
