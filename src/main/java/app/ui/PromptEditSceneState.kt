/*
 * Holds the prompt-edit screen state: prompts, loading flag, both prompt texts and one-time
 * events.
 */
package app.ui

data class PromptEditSceneState(
    val promptList: List<PromptEntry> = emptyList(),
    val onBackEvent: ConsumeOnce<Unit>? = null,
    val scrollToEndEvent: ConsumeOnce<Unit>? = null,
    val isLoading: Boolean = false,
    val initPrompt: String? = null,
    val editPrompt: String? = null,
    val onDestroyEvent: ConsumeOnce<Unit>? = null,
)
