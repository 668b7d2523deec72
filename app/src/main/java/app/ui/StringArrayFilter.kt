package app.ui

/**
 * 字符串数组类型筛选规则，支持包含/排除匹配
 * 
 * @property anyOf 需包含的字符串数组（包含任一即可）
 * @property noneOf 排除的字符串数组（不包含其中任何一个）
 */
data class StringArrayFilter(
    val anyOf: List<String> = emptyList(),
    val noneOf: List<String> = emptyList(),
)
