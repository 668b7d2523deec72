/*
 * Panel state that starts hidden, with no options and no selected key.
 */
package app.ui

data class EPAICreatePromptRephraserState(
    val showPanel: Boolean = false,
    val options: List<EffectListItem> = kotlin.collections.emptyList(),
    val selectedOptionKey: EffectInfo8? = null
)
