/*
 * Holds the prompt edit scene's callbacks, where mobAction may be null.
 */
package app.ui

data class PromptEditSceneAction(
    val onBackClick: () -> Unit,
    val onNextClick: () -> Unit,
    val onPromptChange: (PromptEditResult) -> Unit,
    val onDiceClick: () -> Unit,
    val mobAction: PanelMobAction?
)
