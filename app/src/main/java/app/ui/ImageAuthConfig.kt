package app.ui

/**
 * 图片鉴权配置
 */
data class ImageAuthConfig(
  val serviceId: String,
  val host: String,
  val authToken: MediaAuthToken
)
