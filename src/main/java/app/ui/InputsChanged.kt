package app.ui

/** 输入侧编排结果（空态 × 面板类型 × 提及状态）。 */
internal data class InputsChanged(
    val panelType: PanelPolicyBase,
    val isInputEmpty: Boolean,
    val isMentionShowing: Boolean
) : TypingRecommendationSource
