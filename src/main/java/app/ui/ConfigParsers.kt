package app.ui

/**
 * ConfigParsers - 配置字符串解析，去掉首尾空白后映射到强类型
 */
object ConfigParsers {

    /**
     * parseSortOrder - strings -> AvatarStackingOrder
     *   "last_on_top" / "first_on_top"，其它或为空时默认 LAST_ON_TOP
     */
    @JvmStatic
    fun parseSortOrder(value: String?): AvatarStackingOrder = when (value?.trim()) {
        "last_on_top" -> AvatarStackingOrder.LAST_ON_TOP
        "first_on_top" -> AvatarStackingOrder.FIRST_ON_TOP
        else -> AvatarStackingOrder.LAST_ON_TOP
    }

    /**
     * parseAvatarSize - strings -> AvatarSize
     * 其它或为空时默认 AvatarSize.LARGE
     */
    @JvmStatic
    fun parseAvatarSize(value: String?): AvatarSize = when (value?.trim()) {
        "small" -> AvatarSize.SMALL
        "medium" -> AvatarSize.MEDIUM
        "large" -> AvatarSize.LARGE
        "x_small" -> AvatarSize.X_SMALL
        else -> AvatarSize.LARGE
    }
}
