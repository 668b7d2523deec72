package app.ui

/**
 * 图片资源.
 *
 * @property [sourceType] 图片来源.
 * @property [imageResID] 图片资源id.
 * @property [geckoChannel] 图片所在`Gecko`包的`geckoChannel`.
 * @property [geckoSource] 图片在`Gecko`包内的资源.
 */
public data class ImageSource4(
  val sourceType: ImageSourceType,
  val imageResID: Int = 0,
  val geckoChannel: String? = null,
  val geckoSource: String? = null
)
