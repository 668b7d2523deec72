package app.ui

/**
 * 用于根据字符串值获取对应的 [JoinGroupSource] 枚举实例。
 *
 * @param value 要匹配的字符串值。
 * @return 匹配的 [JoinGroupSource]，如果未找到则为 [JoinGroupSource.UNKNOWN]。
 */
internal object JoinGroupSourceUtils {
    /**
     * Null or unmatched values map to UNKNOWN. The first entry in declaration order wins.
     */
    internal fun fromValue(value: String?): JoinGroupSource {
        return JoinGroupSource.values().firstOrNull { it.value == value } ?: JoinGroupSource.UNKNOWN
    }
}
