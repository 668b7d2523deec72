/*
 * Tracks how often and when the search coin prompt was cancelled, and whether it is shown.
 */
package app.ui

data class SearchCoinPromptData(
    val promptCancelCount: Int = 0,
    //上次点击取消的时间
    val lastPromptCancelTime: Long = -1L,
    //上次点击取消的来源
    val lastPromptCancelSource: String = "",
    //是否弹窗提示
    val openPrompt: Boolean = true,
)
