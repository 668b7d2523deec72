package app.ui

/**
 *
 * @param keyword：关键词
 * @param num:  select橙色选中代词词条的个数
 */
data class KeywordWithSelectedPronounsNum(
        val keyword: String,
        val num: Int
)
