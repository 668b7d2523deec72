/*
 * Keeps a video prompt list and an image prompt list in two state flows, and reloads the preview
 * panel whenever either one changes. The list widgets and the chips panel are handed removePrompt
 * and updatePrompt. These pick a list by selectedMediaType and write a new list into its flow.
 * Each emission is collected on the main thread and passed to loadPreviewPrompts along with that
 * list's last index.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PreviewMediator(
    val rootView: View,
    val onItemClick: (PreviewClickEvent) -> Unit
) {
    var imageListListener: ImageListListener? = null
    var stringListener: StringListener? = null
    var loadingJob: Job? = null
    /**
     * StateFlow ignores a value equal to the current one, so writing back an unchanged list
     * triggers no reload.
     */
    val videoStates: MutableStateFlow<List<String>>
    val imageStates: MutableStateFlow<List<String>>
    val recyclerContainerLazy: Lazy<ViewGroup>
    val imageListAdapter: AigcPreviewSizer
    val videoContainerLazy: Lazy<ViewGroup>
    val videoListHolder: PreviewStyleListHolder
    val previewPanel: AIPlaygroundChipsPanel
    var selectedMediaType: ModeEntry

    init {
        val mainScope = CoroutineScope(Dispatchers.Main)
        videoStates = MutableStateFlow(emptyList())
        imageStates = MutableStateFlow(emptyList())
        // Both lazies are read right away below, so rootView must be a ViewGroup or construction
        // throws.
        recyclerContainerLazy = lazy { rootView as ViewGroup }
        imageListAdapter = AigcPreviewSizer(
            recyclerContainerLazy.value,
            ::removePrompt,
            ::updatePrompt
        )
        videoContainerLazy = lazy { rootView as ViewGroup }
        videoListHolder = PreviewStyleListHolder(
            videoContainerLazy.value,
            ::removePrompt,
            ::updatePrompt
        )
        previewPanel = AIPlaygroundChipsPanel(
            rootView = rootView,
            onItemClick = ::removePrompt
        )
        // Starts in video mode, so edits go to videoStates until the mode is changed.
        selectedMediaType = ModeEntry(ImageMediaType.VIDEO)
        // Reload the previews whenever a prompt list changes
        mainScope.launch {
            videoStates.collect { prompts ->
                launch { loadPreviewPrompts(prompts, this@PreviewMediator, prompts.lastIndex) }
            }
        }
        mainScope.launch {
            imageStates.collect { prompts ->
                launch { loadPreviewPrompts(prompts, this@PreviewMediator, prompts.lastIndex) }
            }
        }
    }

    fun removePrompt(index: Int) {
        // The delete event fires even when index is out of range.
        onItemClick(DeleteReferenceImageClick.DELETE)
        val stateFlow = when (selectedMediaType.mode) {
            ImageMediaType.IMAGE -> imageStates
            ImageMediaType.VIDEO -> videoStates
        }
        if (index in stateFlow.value.indices) {
            // List minus removes the first entry equal to the one at index, so with duplicate
            // prompts an earlier copy is the one dropped.
            stateFlow.value = stateFlow.value - stateFlow.value[index]
        }
    }

    fun updatePrompt(index: Int, str: String) {
        val stateFlow = when (selectedMediaType.mode) {
            ImageMediaType.IMAGE -> imageStates
            ImageMediaType.VIDEO -> videoStates
        }

        // -1 inserts a new prompt, otherwise the prompt at index is replaced
        val list = if (index == -1) {
            // Example: with [a, b], updatePrompt(-1, c) gives [c, a, b] and a reload with index 2.
            listOf(str) + stateFlow.value
        } else {
            ArrayList(stateFlow.value).apply {
                if (index in indices) this[index] = str
            }
        }

        stateFlow.value = list
    }
}
