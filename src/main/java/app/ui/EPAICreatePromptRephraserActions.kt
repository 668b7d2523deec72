/*
 * Bundles two callbacks: one hides the panel, the other selects an EffectListItem option.
 */
package app.ui

data class EPAICreatePromptRephraserActions(
    val hidePanel: () -> Unit,
    val selectOption: (EffectListItem) -> Unit
)
