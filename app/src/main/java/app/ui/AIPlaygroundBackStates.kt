package app.ui

/**
 * AI 玩法返回页面的 ViewState
 */
data class AIPlaygroundBackStates(
    val shouldShowExitDialog: ConsumeOnce<Boolean>? = null
)
