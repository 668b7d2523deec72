package app.ui

/**
 * 本地存储的触达方式，及触达方式可展示最大数量
 * @property outreachType 触达方式
 * @property maxCount 触达方式可展示最大数量
 */
data class OutreachTypeLocalStorageConfig(
    val outreachType: String?,
    val maxCount: Int
)
