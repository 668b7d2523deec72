package app.ui

/**
 * 匹配游戏数据（展开项）
 */
data class MatchPlaybookExpandableItem(
    var state: Int = 1,
    var frontCoverUrl: String = "",
    var backCoverUrl: String = ""
)
