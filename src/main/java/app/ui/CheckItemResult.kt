/*
 * One check's result, optionally naming the matched option and nesting per-option results.
 */
package app.ui

data class CheckItemResult(
    val name: String,
    val type: CheckType,
    val status: CheckStatus2,
    val actualValue: Boolean?,
    val detail: String,
    val matchedOption: String? = null,  // 匹配的选项描述
    val optionResults: List<CheckItemResult>? = null
)
