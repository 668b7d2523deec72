package app.ui

/**
 * [TemplateSearchSugStates.sugResponse]上报使用的参数.
 */
data class TemplateSearchSugMobParam(
    val isShowOrClick: Boolean,
    val wordSource: String?,
    val wordContent: String?,
    val wordPosition: Int,
    val wordGroupId: String?,
    val logId: String?,
    val sugType: String,
    val rawQuery: String?,
    val sugSessionId: Long? = null
)
