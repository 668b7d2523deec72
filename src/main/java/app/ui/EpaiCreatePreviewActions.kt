/*
 * Holds the callbacks that a create-preview screen uses for photo picking, prompts, suggestions
 * and events.
 */
package app.ui

data class EPAICreatePreviewActions(
    val openPickPhotoPage: (Int) -> Unit,
    val usePrompt: (String) -> Unit,
    val setImageSelected: (List<String>) -> Unit,
    val fetchSuggestedPrompts: suspend (queryList: List<String>) -> List<PromptEntry>,
    val onAlbumClosed: () -> Unit,
    val mobEditFunction: (EditFunctionEvent) -> Unit,
)
