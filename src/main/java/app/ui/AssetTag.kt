package app.ui

/**
 * 资产标签
 */
data class AssetTag(
    val tagType: TagType,
    val tagName: String,
    val tagId: Int,
    val confidence: Float,    // 置信度
    val timestamp: Long? = null
)
