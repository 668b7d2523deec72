package app.ui

/**
 * EffectDebugger的Action
 */
data class EffectDebuggerAction(
    val onClickMain: () -> Unit,
    val onClickButton: (EffectDebugButton) -> Unit,
    val onClickSendCmdButton: (String) -> Unit
)
