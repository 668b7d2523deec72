package app.ui

/**
 * 模板预处理的 UI 事件状态
 */
data class TemplatePreProcessStates(
    // 模板处理失败
    val handleFailed: ConsumeOnce<Boolean>? = null,

    val dismissRetryUIEvent: ConsumeOnce<Boolean>? = null,

    val showExitUIEvent: ConsumeOnce<Boolean>? = null,

    val magicCountUIEvent: ConsumeOnce<Int>? = null,

    val updateMarginUIEvent: ConsumeOnce<Int>? = null,

    val goBackUIEvent: ConsumeOnce<Boolean>? = null,

    )
