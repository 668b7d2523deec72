package app.ui

/**
 * @property title         标题
 * @property logoUrls      Logo图标地址
 * @property isFavorite    是否收藏
 */
data class ProductTitleData(
    val title: String,
    val logoUrls: List<String>?,
    val isFavorite: Boolean?
)
