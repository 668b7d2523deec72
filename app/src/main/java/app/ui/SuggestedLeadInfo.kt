/*
 * Holds one lead-collection option and exposes its display text as the suggestion text.
 */
package app.ui

/**
 * 意向收集选项数据
 * 实现 [SuggestionOption] 接口
 */
data class SuggestedLeadInfoData(
    val displayText: String = "",
    val leadType: String = ""
) : SuggestionOption {
    override fun getText(): String = displayText
}
