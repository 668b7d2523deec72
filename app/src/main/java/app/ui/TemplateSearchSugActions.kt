package app.ui

/**
 * 模板搜索搜索建议.
 */
data class TemplateSearchSugActions(
    val search: (String, Int) -> Unit,
    val completeKeywordTouch: () -> Unit,
    val completeKeyword: (String) -> Unit,
    val mobSugItemEvent: (TemplateSearchSugMobParam) -> Unit
)
